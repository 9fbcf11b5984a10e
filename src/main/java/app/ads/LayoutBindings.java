/*
 * Keeps either a graph of ad providers or the views of a screen in twenty Object fields, with
 * variant recording which constructor filled them, so a caller must check variant before casting
 * any field. In variant 0 the fields named after views hold providers instead: each is built from
 * the module's and component's providers or from fields stored just before it, and the chain ends
 * in labelC, a cached loader factory. Variants 1 and 2 copy their arguments field by field and
 * differ only in the view types they accept.
 */
package app.ads;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

// Variant 0 wires the ad providers; variants 1 and 2 hold the views of two layouts.
public final class LayoutBindings {
    public final int variant;
    public final Object root;
    public final Object closeButton;
    public final Object image;
    public final Object primaryButton;
    public final Object firstCard;
    public final Object secondCard;
    public final Object flow;
    public final Object inputLayout;
    public final Object inputText;
    public final Object toolbar;
    public final Object headerText;
    public final Object subText;
    public final Object bodyText;
    public final Object captionText;
    public final Object textA;
    public final Object textB;
    public final Object textC;
    public final Object labelA;
    public final Object labelB;
    public final Object labelC;

    /**
     * Fields are set in dependency order: later providers take earlier fields as inputs, so no
     * step can move ahead of a field it reads.
     */
    public LayoutBindings(AppComponent component, AppModule module, com.google.android.gms.internal.ads.id_2 config, AdRequestContext requestContext) {
        this.variant = 0;
        // primaryButton refers back to this bindings object, while closeButton, image and root
        // keep the component, module and request context passed in.
        primaryButton = this;
        this.closeButton = component;
        this.image = module;
        this.root = requestContext;
        firstCard = new AdConfigProvider(config);
        secondCard = new AdSizeProvider(config);
        int setSize = ProviderSetFactory.DEFAULT_SIZE;
        // The listener set starts from no single providers and from the module's two ad listener
        // set providers.
        List individualProviders = Collections.emptyList();
        ArrayList collectionProviders = new ArrayList<>(2);
        collectionProviders.add(module.adListenerSet);
        collectionProviders.add(module.extraAdListenerSet);
        flow = new ProviderSetFactory<>(individualProviders, collectionProviders);
        ProviderAdapter listenerProvider = new ProviderAdapter((InstanceProvider) flow, 19);
        Object sentinel = CachedProvider.SENTINEL;
        // The adapter is wrapped in a CachedProvider unless it already is one, so a cache is never
        // wrapped in a second cache; toolbar, captionText and labelC use the same check.
        this.inputLayout = (Object) listenerProvider instanceof CachedProvider ? listenerProvider : new CachedProvider<>(listenerProvider);
        // Four single providers (view, render, metrics, then debug last) and three set providers
        // feed inputText.
        ArrayList viewProviders = new ArrayList<>(4);
        ArrayList viewProviderSets = new ArrayList<>(3);
        viewProviders.add(module.viewListener);
        viewProviders.add(module.renderListener);
        viewProviders.add(module.metricsListener);
        viewProviderSets.add(module.viewListenerSet);
        viewProviderSets.add(module.renderListenerSet);
        viewProviderSets.add(module.metricsListenerSet);
        viewProviders.add(module.debugListener);
        inputText = new ProviderSetFactory<>(viewProviders, viewProviderSets);
        ProviderAdapter viewListenerProvider = new ProviderAdapter((InstanceProvider) inputText, 21);
        toolbar = (Object) viewListenerProvider instanceof CachedProvider ? viewListenerProvider : new CachedProvider<>(viewListenerProvider);
        headerText = new AdFormatProvider(config);
        subText = new AdUnitProvider(config);
        InstanceProvider<SignalSource> signals = module.signals;
        // bodyText collects signals from the size, format and unit providers built on config plus
        // the module's signal source.
        bodyText = new SignalCollectorFactory((InstanceProvider) secondCard, (InstanceProvider) headerText, signals, (InstanceProvider) subText);
        DefaultValueFactory defaultFactory = DefaultFactories.DEFAULT;
        captionText = (Object) defaultFactory instanceof CachedProvider ? defaultFactory : new CachedProvider<>(defaultFactory);
        ArrayList reporters = new ArrayList<>(1);
        ArrayList reporterSets = new ArrayList<>(1);
        reporterSets.add(module.reporterSet);
        reporters.add(module.reporter);
        // textA merges the module's single reporter with its reporter set, and textB wraps that
        // merged provider.
        textA = new ProviderSetFactory<>(reporters, reporterSets);
        this.textB = new ReporterSetFactory((InstanceProvider) textA);
        InstanceProvider<AdConfig> configProvider = module.adConfig;
        // textC gathers config, size, cached listeners, cached view listeners, the module's
        // config, signals, cached default values and reporters into one loader factory.
        textC = new AdLoaderFactory((InstanceProvider) firstCard, (InstanceProvider) secondCard, (InstanceProvider) this.inputLayout, (InstanceProvider) toolbar, configProvider, (InstanceProvider) bodyText, (InstanceProvider) captionText, (InstanceProvider) this.textB);
        labelA = new RequestInfoFactory(requestContext);
        labelB = new RequestIdFactory(requestContext);
        InstanceProvider<Executor> executorProvider = component.executor;
        // The loader from textC is paired with request info and request id from requestContext and
        // the component's executor.
        InstanceProvider loaderProvider = new ExecutingLoaderFactory((InstanceProvider) textC, (InstanceProvider) labelA, (InstanceProvider) labelB, executorProvider, 2);
        labelC = !(loaderProvider instanceof CachedProvider) ? new CachedProvider<>(loaderProvider) : loaderProvider;
    }

    /**
     * Variant 1 takes two Groups and several CardViews; field names do not match every view type
     * here, for example image holds a MaterialButton.
     */
    public LayoutBindings(ConstraintLayout root, FrameLayout closeButton, MaterialButton image, MaterialButton primaryButton, MaterialButton firstCard, MaterialButton secondCard,
            CardView flow, CardView inputLayout, Group inputText, Group toolbar, CardView headerText, ImageView subText, ImageView bodyText, Toolbar captionText,
            AppCompatTextView textA, TextView textB, TextView textC, AppCompatTextView labelA, AppCompatTextView labelB, TextView labelC) {
        this.variant = 1;
        this.root = root;
        this.closeButton = closeButton;
        this.image = image;
        this.primaryButton = primaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.flow = flow;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.subText = subText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
    }

    /**
     * Variant 2 takes a Flow and text input views; here image holds an ImageView and toolbar a
     * TextInputEditText.
     */
    public LayoutBindings(ConstraintLayout root, Button closeButton, ImageView image, MaterialButton primaryButton, CardView firstCard, CardView secondCard, Flow flow,
            TextInputLayout inputLayout, TextView inputText, TextInputEditText toolbar, Toolbar headerText, AppCompatTextView subText, AppCompatTextView bodyText,
            TextView captionText, TextView textA, AppCompatTextView textB, AppCompatTextView textC, AppCompatTextView labelA, TextView labelB,
            TextView labelC) {
        this.variant = 2;
        this.root = root;
        this.closeButton = closeButton;
        this.image = image;
        this.primaryButton = primaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.flow = flow;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.subText = subText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
    }
}
