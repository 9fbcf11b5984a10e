/*
 * Builds and holds the app's object graph. ApplicationComponent keeps nine application-wide
 * singletons: a coroutine scope, an ad manager, billing, Firestore, user and campaign data, and a
 * Room database. Each singleton sits behind a DoubleCheck-wrapped SingletonProvider whose integer
 * id picks the branch that constructs it. Child builders and components form the chain
 * application, activity-retained, activity and fragment, with view-model and service components
 * attached. Each child keeps a reference back to the application component and reads singletons
 * from its fields. View models are keyed by class-name strings; ActivityCI publishes the key set
 * and ViewModelCI maps the same names to providers that build a fresh view model on each get().
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.meldavo.likes.sub4sub.billing.BillingDataSource;
import com.meldavo.likes.sub4sub.common.App;
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase;
import com.meldavo.likes.sub4sub.db.Sub4SubDatabaseCallback;
import com.meldavo.likes.sub4sub.notification.FcmService;
import com.meldavo.likes.sub4sub.ui.features.countdown_overlay.CountdownOverlayService;
import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity;
import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity;
import com.meldavo.likes.sub4sub.ui.features.daily_reward.DailyRewardsFragment;
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity;
import com.meldavo.likes.sub4sub.ui.features.iap.BuyCoinsActivity;
import com.meldavo.likes.sub4sub.ui.features.list_campaign.ListCampaignActivity;
import com.meldavo.likes.sub4sub.ui.features.login.LoginActivity;
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity;
import com.meldavo.likes.sub4sub.ui.features.referral_code.ReferralCodeViewModel;
import com.meldavo.likes.sub4sub.ui.features.vip.UpgradeVIPActivity;
import com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel;
import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel;
import com.meldavo.likes.sub4sub.viewmodels.CreateCampaignViewModel;
import com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel;
import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel;
import com.meldavo.likes.sub4sub.viewmodels.ListCampaignsViewModel;
import com.meldavo.likes.sub4sub.viewmodels.LoginViewModel;
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel;
import com.meldavo.likes.sub4sub.viewmodels.SearchVideoViewModel;
import com.meldavo.likes.sub4sub.viewmodels.UpgradeVipViewModel;

import ads.InterstitialAdManager;
import app.firestore.UserDataSource;
import app.repository.CampaignPoolManager;
import app.repository.CoinsRepository;
import app.repository.UserRepository;
import app.search.SearchVideosDialogFragment;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dispatchers.DispatcherModule;
import referral.ReferralCodeDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Root of the graph; the nine Provider fields below are its only application-wide state, and the
 * constructor assigns every one before returning.
 */
public final class ApplicationComponent extends ApplicationComponentBase {

  /**
   * Source of the application Context used by the billing source (id 3), the Room database (id 8)
   * and the view-model factory's Application lookup.
   */
  public final ApplicationContextModule appContextModule;

  /**
   * Passed to every SingletonProvider so that get() reads sibling fields when it runs, not when
   * the provider is constructed.
   */
  public final ApplicationComponent self = this;

  /**
   * Shared scope built by id 1; it goes to the ad manager, coins repository, billing source, user
   * repository and both services, so they all share one SupervisorJob.
   */
  public Provider<CoroutineScope> applicationScope;

  /**
   * Holds the InterstitialAdManager (id 0), the only member set by ActivityCI, on
   * EarnCoinActivity.
   */
  public Provider<InterstitialAdManager> sessionProvider;

  public Provider<BillingDataSource> billingDataSource;

  public Provider<CoinsRepository> billingRepository;

  public Provider<FirebaseFirestore> firestore;

  /**
   * Holds the UserDataSource (id 6), which wraps four Firestore collections and the IO dispatcher.
   */
  public Provider<UserDataSource> firestoreRefs;

  public Provider<UserRepository> userRepository;

  public Provider<Sub4SubDatabase> database;

  /**
   * Holds the CampaignPoolManager (id 7), built from the data source, the user repository and the
   * database.
   */
  public Provider<CampaignPoolManager> campaignRepository;

  /**
   * The id given to each SingletonProvider selects the case its get() runs; for example, id 1
   * yields the coroutine scope and id 0 yields the ad manager that asks for it.
   */
  public ApplicationComponent(
      ApplicationContextModule applicationContextModuleParam,
      ApplicationComponentBuilder builder) {
    this.appContextModule = applicationContextModuleParam;
    // Each binding is wrapped so it is created only once.
    Provider applicationScopeProvider = new SingletonProvider<>(self, 1);
    // Wrapping is skipped when the provider already is a DoubleCheck, so no provider is wrapped twice.
    this.applicationScope = DoubleCheck.provider(applicationScopeProvider);
    // The ad manager can be wired before or after the scope: its provider reads
    // component.applicationScope only inside get(), by which time every field is set.
    Provider adManagerProvider = new SingletonProvider<>(self, 0);
    this.sessionProvider = DoubleCheck.provider(adManagerProvider);
    Provider billingDataSourceProvider = new SingletonProvider<>(self, 3);
    this.billingDataSource = DoubleCheck.provider(billingDataSourceProvider);
    Provider billingRepositoryProvider = new SingletonProvider<>(self, 2);
    this.billingRepository = DoubleCheck.provider(billingRepositoryProvider);
    Provider firestoreProvider = new SingletonProvider<>(self, 5);
    this.firestore = DoubleCheck.provider(firestoreProvider);
    Provider firestoreRefsProvider = new SingletonProvider<>(self, 6);
    this.firestoreRefs = DoubleCheck.provider(firestoreRefsProvider);
    Provider userRepositoryProvider = new SingletonProvider<>(self, 4);
    this.userRepository = DoubleCheck.provider(userRepositoryProvider);
    Provider databaseProvider = new SingletonProvider<>(self, 8);
    this.database = DoubleCheck.provider(databaseProvider);
    Provider campaignRepositoryProvider = new SingletonProvider<>(self, 7);
    this.campaignRepository = DoubleCheck.provider(campaignRepositoryProvider);
  }

  /**
   * No member of App is set here; HiltBaseApplication.onCreate still calls this before
   * super.onCreate().
   */
  @Override
  public void injectApp(App currentApp) {
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // A new builder on every call; the service instance is supplied later through service(...).
    return new ServiceCBuilder(self, null);
  }

  /**
   * The activity-retained builder; service components come from serviceComponentBuilder.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(self, null);
  }

  /**
   * Collects what one ViewModelCI needs; the lifecycle given to viewModelLifecycle is not stored.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Holds the SavedStateHandle from savedStateHandle(); build() passes it on as is, null if that
     * method was never called.
     */
    public SavedStateHandle viewModelStoreOwner;

    public final ApplicationComponent component;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelCBuilder(ApplicationComponent component,
        ActivityRetainedComponentImpl activityRetainedComponent, ApplicationComponentBuilder builder) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.viewModelStoreOwner = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public ViewModelCI build() {
      // Each build() creates a separate ViewModelCI with its own eleven providers.
      return new ViewModelCI(component, activityRetainedComponent, viewModelStoreOwner, null);
    }
  }

  /**
   * Each build() yields a new retained component with its own lifecycle provider.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final ApplicationComponent component;

    public ActivityRetainedCBuilder(ApplicationComponent component, ApplicationComponentBuilder builder) {
      this.component = component;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl(component, null);
    }
  }

  /**
   * Sits between the application component and activity components; every ActivityCI built from it
   * shares this instance and its retained lifecycle.
   */
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    public final ActivityRetainedComponentImpl self = this;

    public final ApplicationComponent component;

    /**
     * DoubleCheck-wrapped, so getActivityRetainedLifecycle returns the same RetainedLifecycleImpl
     * for the whole life of this component.
     */
    public Provider managerProvider;

    public ActivityRetainedComponentImpl(ApplicationComponent component, ApplicationComponentBuilder builder) {
      this.component = component;
      Provider lifecycleProvider = new ActivityRetainedManagerProvider<>(component, this, 0);
      this.managerProvider = DoubleCheck.provider(lifecycleProvider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(component, self, null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Raw Provider, so the result is cast; the object behind it is always the
      // RetainedLifecycleImpl made by ActivityRetainedManagerProvider.
      return (ActivityRetainedLifecycle) managerProvider.get();
    }

    /**
     * get() makes a new RetainedLifecycleImpl on every call; the single shared instance comes from
     * the DoubleCheck wrapper applied in the enclosing constructor.
     */
    public static final class ActivityRetainedManagerProvider<T> implements Provider<T> {
      public ActivityRetainedManagerProvider(ApplicationComponent component,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) new RetainedLifecycleImpl();
      }
    }
  }

  /**
   * build() passes whatever activity() stored, or null if it was never called.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final ApplicationComponent component;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityCBuilder(ApplicationComponent component,
        ActivityRetainedComponentImpl activityRetainedComponent, ApplicationComponentBuilder builder) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityCI build() {
      return new ActivityCI(component, activityRetainedComponent, activity);
    }
  }

  /**
   * Of its inject methods, only injectEarnCoinActivity sets a member; the rest leave their
   * activity untouched.
   */
  public static final class ActivityCI extends ActivityComponent {
    public final ActivityCI self = this;

    public final ApplicationComponent component;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityCI(ApplicationComponent component,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void injectCreateCampaignActivity(
        CreateCampaignActivity createCampaignActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectListCampaignActivity(ListCampaignActivity listCampaignActivity) {
    }

    @Override
    public void injectCouponsActivity(CouponsActivity couponsActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(component, activityRetainedComponent, self, null);
    }

    @Override
    public void injectUpgradeVipActivity(UpgradeVIPActivity upgradeVipActivity) {
    }

    @Override
    public void injectEarnCoinActivity(EarnCoinActivity earnCoinActivity) {
      // Every EarnCoinActivity gets the same InterstitialAdManager instance, because
      // sessionProvider is DoubleCheck-wrapped.
      earnCoinActivity.interstitialAdManager = component.sessionProvider.get();
    }

    @Override
    public void injectBuyCoinsActivity(BuyCoinsActivity buyCoinsActivity) {
    }

    /**
     * Collects the eleven view-model class names into a set and pairs it with a ViewModelCBuilder.
     * Both go to the view-model factory, which the fragment component also reuses.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The Application is looked up from the module's Context; the requireNonNull check on the
      // next line turns a null result into a NullPointerException with that message.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule));
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // The eleven keys are assembled in two parts: six are written directly into slots 0 to 5,
      // and these five are copied into slots 6 to 10.
      String[] remainingKeys = {"com.meldavo.likes.sub4sub.viewmodels.LoginViewModel",
          "com.meldavo.likes.sub4sub.viewmodels.MainViewModel",
          "com.meldavo.likes.sub4sub.ui.features.referral_code.ReferralCodeViewModel",
          "com.meldavo.likes.sub4sub.viewmodels.SearchVideoViewModel",
          "com.meldavo.likes.sub4sub.viewmodels.UpgradeVipViewModel"};
      Preconditions.checkArgument(true, "the total number of elements must fit in an int");
      // Length 11 is the six direct keys plus the five copied ones; a shorter array would make
      // System.arraycopy throw IndexOutOfBoundsException.
      Object[] keys = new Object[11];
      keys[0] = "com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel";
      keys[1] = "com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel";
      keys[2] = "com.meldavo.likes.sub4sub.viewmodels.CreateCampaignViewModel";
      keys[3] = "com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel";
      keys[4] = "com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel";
      keys[5] = "com.meldavo.likes.sub4sub.viewmodels.ListCampaignsViewModel";
      System.arraycopy(remainingKeys, 0, keys, 6, 5);
      // Arrays.copyOf with String[].class turns the Object[] into a String[]; ImmutableSet.copyOf
      // keeps insertion order and would merge duplicate names, leaving eleven distinct keys here.
      ImmutableSet<String> viewModelKeys = ImmutableSet.copyOf(java.util.Arrays.copyOf(keys, 11, String[].class));
      // One builder goes into the factory; savedStateHandle() overwrites its stored handle, and
      // each build() makes a new ViewModelCI.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(component, activityRetainedComponent, null);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelCBuilder);
    }
  }

  /**
   * Gathers the fragment plus the application, retained and activity components for one
   * FragmentCI.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final ApplicationComponent component;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityCI activityCImpl;

    public FragmentCBuilder(ApplicationComponent component,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCI activityCImpl,
        ApplicationComponentBuilder builder) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentCI build() {
      // The fragment is handed over, but FragmentCI keeps only the activity component.
      return new FragmentCI(component, activityRetainedComponent, activityCImpl, fragment);
    }
  }

  /**
   * Holds one provider per view model. The providers are not DoubleCheck-wrapped, so each get()
   * constructs a new view model, while the repositories passed in remain the shared application
   * singletons.
   */
  public static final class ViewModelCI extends ViewModelComponent {
    public final ViewModelCI self = this;

    public final ApplicationComponent component;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public Provider<BuyCoinsViewModel> buyCoinsViewModelProvider;

    public Provider<CouponsViewModel> couponsViewModelProvider;

    public Provider<CreateCampaignViewModel> createCampaignViewModelProvider;

    public Provider<DailyRewardsViewModel> dailyRewardsViewModelProvider;

    public Provider<EarnCoinViewModel> earnCoinViewModelProvider;

    public Provider<ListCampaignsViewModel> listCampaignsViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<ReferralCodeViewModel> referralCodeViewModelProvider;

    public Provider<SearchVideoViewModel> searchVideoViewModelProvider;

    public Provider<UpgradeVipViewModel> upgradeVipViewModelProvider;

    public ViewModelCI(ApplicationComponent component,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle viewModelStoreOwnerParam,
        ApplicationComponentBuilder builder) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
      // Ids 0 to 10 here must match the case labels in SwitchingProvider.get(). A mismatch hands
      // back the wrong type through the unchecked cast, and an id outside that range throws
      // AssertionError.
      this.buyCoinsViewModelProvider = new SwitchingProvider<BuyCoinsViewModel>(component, activityRetainedComponent, self, 0);
      this.couponsViewModelProvider = new SwitchingProvider<CouponsViewModel>(component, activityRetainedComponent, self, 1);
      this.createCampaignViewModelProvider = new SwitchingProvider<CreateCampaignViewModel>(component, activityRetainedComponent, self, 2);
      this.dailyRewardsViewModelProvider = new SwitchingProvider<DailyRewardsViewModel>(component, activityRetainedComponent, self, 3);
      this.earnCoinViewModelProvider = new SwitchingProvider<EarnCoinViewModel>(component, activityRetainedComponent, self, 4);
      this.listCampaignsViewModelProvider = new SwitchingProvider<ListCampaignsViewModel>(component, activityRetainedComponent, self, 5);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(component, activityRetainedComponent, self, 6);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(component, activityRetainedComponent, self, 7);
      this.referralCodeViewModelProvider = new SwitchingProvider<ReferralCodeViewModel>(component, activityRetainedComponent, self, 8);
      this.searchVideoViewModelProvider = new SwitchingProvider<SearchVideoViewModel>(component, activityRetainedComponent, self, 9);
      this.upgradeVipViewModelProvider = new SwitchingProvider<UpgradeVipViewModel>(component, activityRetainedComponent, self, 10);
    }

    /**
     * Keys are the same eleven class names as the set built in
     * ActivityCI.getHiltInternalFactoryFactory, each mapped to the matching provider.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      Preconditions.checkArgument(11 >= 0, "expectedSize");
      ImmutableMap.Builder<String, Provider<ViewModel>> mapBuilder = ImmutableMap.builderWithExpectedSize(11);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel", (Provider) buyCoinsViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel", (Provider) couponsViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.CreateCampaignViewModel", (Provider) createCampaignViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel", (Provider) dailyRewardsViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel", (Provider) earnCoinViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.ListCampaignsViewModel", (Provider) listCampaignsViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.LoginViewModel", (Provider) loginViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.MainViewModel", (Provider) mainViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.ui.features.referral_code.ReferralCodeViewModel", (Provider) referralCodeViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.SearchVideoViewModel", (Provider) searchVideoViewModelProvider);
      mapBuilder.put("com.meldavo.likes.sub4sub.viewmodels.UpgradeVipViewModel", (Provider) upgradeVipViewModelProvider);
      // buildOrThrow throws IllegalArgumentException if any key was put twice, so each class name
      // may appear only once above.
      return mapBuilder.buildOrThrow();
    }

    /**
     * One class serves all eleven view models: the id fixed at construction selects which
     * constructor get() calls.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelCI viewModelCImpl;

      public final int id;

      public SwitchingProvider(ApplicationComponent component,
          ActivityRetainedComponentImpl activityRetainedComponent, ViewModelCI viewModelCImpl,
          int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are read from the application component on every call; its DoubleCheck
        // wrappers mean successive view models receive the same repository instances.
        ApplicationComponent component = viewModelCImpl.component;
        switch (id) {
          case 0: // com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel 
          // The default dispatcher comes straight from DispatcherModule rather than from a
          // component field, so this component does not cache it.
          return (T) new BuyCoinsViewModel(component.billingRepository.get(), component.userRepository.get(), DispatcherModule.provideDefaultDispatcher());

          case 1: // com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel 
          return (T) new CouponsViewModel(component.userRepository.get());

          case 2: // com.meldavo.likes.sub4sub.viewmodels.CreateCampaignViewModel 
          return (T) new CreateCampaignViewModel(component.campaignRepository.get(), component.userRepository.get(), component.firestoreRefs.get());

          case 3: // com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel 
          return (T) new DailyRewardsViewModel(component.userRepository.get(), DispatcherModule.provideDefaultDispatcher());

          case 4: // com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel 
          return (T) new EarnCoinViewModel(component.userRepository.get(), component.campaignRepository.get());

          case 5: // com.meldavo.likes.sub4sub.viewmodels.ListCampaignsViewModel 
          return (T) new ListCampaignsViewModel(component.database.get(), component.campaignRepository.get(), component.userRepository.get());

          case 6: // com.meldavo.likes.sub4sub.viewmodels.LoginViewModel 
          return (T) new LoginViewModel(component.userRepository.get());

          case 7: // com.meldavo.likes.sub4sub.viewmodels.MainViewModel 
          return (T) new MainViewModel(component.firestore.get(), component.campaignRepository.get(), component.userRepository.get());

          case 8: // com.meldavo.likes.sub4sub.ui.features.referral_code.ReferralCodeViewModel 
          return (T) new ReferralCodeViewModel(component.userRepository.get());

          case 9: // com.meldavo.likes.sub4sub.viewmodels.SearchVideoViewModel 
          return (T) new SearchVideoViewModel(component.database.get());

          case 10: // com.meldavo.likes.sub4sub.viewmodels.UpgradeVipViewModel 
          return (T) new UpgradeVipViewModel(component.billingRepository.get(), component.userRepository.get());

          // Reached only if a provider is built with an id outside 0 to 10.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Keeps only the activity component. None of its inject methods sets a member, and its
   * view-model factory is the activity's, so fragments see the same eleven keys.
   */
  public static final class FragmentCI extends FragmentComponent {
    public final ActivityCI activityCImpl;

    public FragmentCI(ApplicationComponent component,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCI activityCImpl,
        Fragment fragment) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a fresh factory on each call, with a new key set and a new ViewModelCBuilder, by
      // delegating to the activity component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectNavigation(ReferralCodeDialog referralCodeDialog) {
    }

    @Override
    public void injectDelegate(SearchVideosDialogFragment searchVideosDialogFragment) {
    }

    @Override
    public void injectDailyRewardsFragment(DailyRewardsFragment dailyRewardsFragment) {
    }
  }

  /**
   * Collects the Service for one ServiceCI; build() passes it on even if service() was never
   * called.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public final ApplicationComponent component;

    public ServiceCBuilder(ApplicationComponent component, ApplicationComponentBuilder builder) {
      this.component = component;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public ServiceCI build() {
      return new ServiceCI(component, service);
    }
  }

  /**
   * Fills service members from application singletons; both services receive the same
   * CoroutineScope instance.
   */
  public static final class ServiceCI extends ServiceComponent {
    public final ApplicationComponent component;

    public ServiceCI(ApplicationComponent component, Service service) {
      this.component = component;
    }

    @Override
    public void injectCountdownOverlayService(
        CountdownOverlayService countdownOverlayService) {
      // The overlay service uses the application scope, so its coroutines are children of that
      // SupervisorJob rather than of anything tied to the service.
      countdownOverlayService.scope = component.applicationScope.get();
    }

    @Override
    public void injectFcmService(FcmService fcmService) {
      // FcmService gets the shared UserRepository, the same instance handed to the view models.
      fcmService.userRepository = component.userRepository.get();
      fcmService.globalScope = component.applicationScope.get();
    }
  }

  /**
   * A single get() serves all nine application singletons by id. Dependencies are fetched through
   * the component's wrapped fields and form no cycle, so get() never re-enters a provider still
   * being built. For example, id 7 pulls 6, 4 and 8; id 4 pulls 5, 1 and 6; id 6 pulls only 5.
   */
  public static final class SingletonProvider<T> implements Provider<T> {
    public final ApplicationComponent component;

    public final int id;

    public SingletonProvider(ApplicationComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: {
          CoroutineScope scope = component.applicationScope.get();
          Intrinsics.checkNotNullParameter(scope, "coroutineScope");
          return (T) new InterstitialAdManager(scope);
        }

        case 1: {
          CoroutineDispatcher defaultDispatcher = DispatcherModule.provideDefaultDispatcher();
          Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
          // SupervisorJob(null) has no parent, so nothing above cancels this scope, and a failing
          // child does not cancel its siblings; plus() adds the default dispatcher so launches run
          // there unless told otherwise.
          return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(defaultDispatcher));
        }

        case 2: {
          // CoinsRepository receives the same BillingDataSource object that id 3 stores in its
          // static INSTANCE.
          BillingDataSource source = component.billingDataSource.get();
          CoroutineScope scope = component.applicationScope.get();
          Intrinsics.checkNotNullParameter(source, "billingDataSource");
          Intrinsics.checkNotNullParameter(scope, "applicationScope");
          return (T) new CoinsRepository(source, scope);
        }

        // BillingDataSource is also held in its own static INSTANCE; with double-checked locking
        // on the companion, only the first caller constructs it, and later calls return that
        // object.
        case 3: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          CoroutineScope scope = component.applicationScope.get();
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter(scope, "applicationScope");
          BillingDataSource.Companion companion = BillingDataSource.Companion;
          // These SKU arrays matter only while INSTANCE is still null; once it is set, the
          // existing object is returned and these values are not used.
          String[] inappSkus = CoinsRepository.KNOWN_INAPP_SKUS;
          String[] subscriptionSkus = CoinsRepository.KNOWN_SUBSCRIPTION_SKUS;
          String[] autoConsumeSkus = CoinsRepository.AUTO_CONSUME_SKUS;
          Intrinsics.checkNotNullParameter(context, "applicationContext");
          Intrinsics.checkNotNullParameter(scope, "defaultScope");
          BillingDataSource source = BillingDataSource.INSTANCE;
          if (source == null) {
            synchronized (companion) {
              // Read again inside the lock, so a thread that waited while another built the
              // instance returns that one instead of creating a second.
              source = BillingDataSource.INSTANCE;
              if (source == null) {
                source = new BillingDataSource(context, scope, inappSkus, subscriptionSkus, autoConsumeSkus, null);
                BillingDataSource.INSTANCE = source;
              }
            }
          }
          return (T) source;
        }

        case 4: {
          // UserRepository gets its own reference to the users collection, plus the UserDataSource
          // (id 6), which builds another reference to the same path.
          FirebaseFirestore firestore = component.firestore.get();
          Intrinsics.checkNotNullParameter(firestore, "fireStore");
          CollectionReference usersCollection = firestore.collection("users");
          CoroutineScope scope = component.applicationScope.get();
          UserDataSource userDataSource = component.firestoreRefs.get();
          return (T) new UserRepository(usersCollection, scope, userDataSource);
        }

        case 5:
          // FirebaseFirestore.getInstance() returns the default app's instance; the DoubleCheck
          // wrapper keeps it, so every later firestore.get() yields the same object.
          return (T) FirebaseFirestore.getInstance();

        case 6: {
          // firestore.get() is called four times in this case, but the wrapper returns one
          // instance, so all four collection references come from the same Firestore.
          FirebaseFirestore usersFirestore = component.firestore.get();
          Intrinsics.checkNotNullParameter(usersFirestore, "fireStore");
          CollectionReference usersCollection = usersFirestore.collection("users");
          FirebaseFirestore campaignsFirestore = component.firestore.get();
          Intrinsics.checkNotNullParameter(campaignsFirestore, "fireStore");
          CollectionReference campaignsCollection = campaignsFirestore.collection("campaigns");
          FirebaseFirestore poolFirestore = component.firestore.get();
          Intrinsics.checkNotNullParameter(poolFirestore, "fireStore");
          CollectionReference campaignPoolCollection = poolFirestore.collection("campaign_ids_pool");
          FirebaseFirestore couponsFirestore = component.firestore.get();
          Intrinsics.checkNotNullParameter(couponsFirestore, "fireStore");
          CollectionReference referralCouponsCollection = couponsFirestore.collection("referral_coupons");
          // UserDataSource and CampaignPoolManager receive the IO dispatcher Dispatchers.getIO(). A null value
          // stops with a NullPointerException.
          CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
          Objects.requireNonNull(ioDispatcher, "Cannot return null from a non-@Nullable @Provides method");
          Intrinsics.checkNotNullParameter(usersCollection, "userColRef");
          Intrinsics.checkNotNullParameter(campaignsCollection, "campaignColRef");
          Intrinsics.checkNotNullParameter(campaignPoolCollection, "campaignPoolRef");
          Intrinsics.checkNotNullParameter(referralCouponsCollection, "referralCouponsCollectionRef");
          Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
          return (T) new UserDataSource(usersCollection, campaignsCollection, campaignPoolCollection, referralCouponsCollection, ioDispatcher);
        }

        case 7: {
          // Needs the data source, the user repository and the Room database, each taken from its
          // wrapped field, so all three are the shared singletons.
          UserDataSource userDataSource = component.firestoreRefs.get();
          UserRepository userRepository = component.userRepository.get();
          Sub4SubDatabase database = component.database.get();
          // Dispatchers.getIO() returns the shared IO dispatcher, so this is the same dispatcher
          // object that UserDataSource receives.
          CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
          Objects.requireNonNull(ioDispatcher, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new CampaignPoolManager(userDataSource, userRepository, database, ioDispatcher);
        }

        case 8: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          Intrinsics.checkNotNullParameter(context, "context");
          Sub4SubDatabase.Companion companion = Sub4SubDatabase.Companion;
          Intrinsics.checkNotNullParameter(context, "context");
          // The static INSTANCE is checked first; when it is already set, the existing database is
          // returned without building.
          Sub4SubDatabase instance = Sub4SubDatabase.INSTANCE;
          if (instance == null) {
            synchronized (companion) {
              // getApplicationContext() keeps an Activity out of the database builder; the
              // database file is named sub4sub.db.
              RoomDatabase.Builder<Sub4SubDatabase> databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), Sub4SubDatabase.class, "sub4sub.db");
              Sub4SubDatabaseCallback callback = new Sub4SubDatabaseCallback();
              // The callback is registered before build(), so its hooks apply to this database
              // instance.
              databaseBuilder.addCallback(callback);
              // When the schema version changes and no migration is supplied, Room drops and
              // recreates the tables, so stored rows are lost instead of the open failing.
              databaseBuilder.fallbackToDestructiveMigration();
              instance = databaseBuilder.build();
              Sub4SubDatabase.INSTANCE = instance;
            }
          }
          return (T) instance;
        }

        // Only ids 0 to 8 are assigned in the constructor; any other id throws here.
        default: throw new AssertionError(id);
      }
    }
  }
}
