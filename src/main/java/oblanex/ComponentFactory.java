/*
 * Acts as a provider that builds either an ExtractorLooper or an AssetPackManager from eight
 * stored providers, chosen by kind. get calls most of the providers at once, casts their results
 * to the argument types and passes two others on wrapped in Providers.lazy. A second constructor
 * instead reads a material calendar style from a Context. It fills the same fields with objects
 * from b_2.a and with a Paint, and sets kind to 2. The fields are typed Object so that both
 * constructors can share them.
 */
package oblanex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.meldavo.likes.sub4sub.R;

import control.PauseHandler;
import inject.ComponentProvider;
import inject.Providers;
import resources.AttributeResolver;
import resources.ColorResolver;
import styles.Styleables;

public final class ComponentFactory implements ComponentProvider {

    /**
     * In get, 0 selects ExtractorLooper and any other value selects AssetPackManager. The Context
     * constructor sets 2.
     */
    public final int kind;
    public final Object packStoreFactory;
    public final Object fileStoreFactory;
    public final Object packStateFactory;
    public final Object sizeFactory;
    public final Object listenerFactory;
    public final Object verifierFactory;
    public final Object stateFactory;
    public final Object paintFactory;

    public ComponentFactory(
        final ComponentProvider packStoreFactory,
        final ComponentProvider fileStoreFactory,
        final ComponentProvider packStateFactory,
        final ComponentProvider sizeFactory,
        final ComponentProvider listenerFactory,
        final ComponentProvider verifyFactory,
        final ComponentProvider stateFactory,
        final ComponentProvider paintFactory,
        final int kind
    ){
        this.kind = kind;
        switch (kind){
            case 1:{
                this.packStoreFactory = packStoreFactory;
                this.fileStoreFactory = fileStoreFactory;
                this.packStateFactory = packStateFactory;
                this.sizeFactory = sizeFactory;
                this.listenerFactory = listenerFactory;
                this.verifierFactory = verifyFactory;
                this.stateFactory = stateFactory;
                this.paintFactory = paintFactory;
                return;
            }
            default:{
                this.packStoreFactory = packStoreFactory;
                this.fileStoreFactory = fileStoreFactory;
                this.packStateFactory = packStateFactory;
                this.sizeFactory = sizeFactory;
                this.listenerFactory = listenerFactory;
                this.verifierFactory = verifyFactory;
                this.stateFactory = stateFactory;
                this.paintFactory = paintFactory;
            }
        }
    }

    @Override
    public java.lang.Object get() {
        switch (kind){
            case 0:{
                // The second provider is passed lazily as the FileStore supplier. The other seven
                // are called now, each once per get.
                return new ExtractorLooper(
                    (AssetPackStore)((ComponentProvider)this.packStoreFactory).get(),
                    Providers.lazy((ComponentProvider)this.fileStoreFactory),
                    (AssetPackExtractor)((ComponentProvider)this.packStateFactory).get(),
                    (AssetPackCleaner)((ComponentProvider)this.sizeFactory).get(),
                    (DirectoryCleaner)((ComponentProvider)this.listenerFactory).get(),
                    (PackValidator)((ComponentProvider)this.verifierFactory).get(),
                    (PackVerifier)((ComponentProvider)this.stateFactory).get(),
                    (PackListener)((ComponentProvider)this.paintFactory).get()
                );
            }
            default:{
                // The second and eighth providers go in lazily, as the FileStore and Executor
                // suppliers. The other six are called at once and cast to the manager's argument
                // types.
                return new AssetPackManager(
                    (com.google.android.play.core.oblanex.c_2)((ComponentProvider)this.packStoreFactory).get(),
                    Providers.lazy((ComponentProvider)this.fileStoreFactory),
                    (PackStateManager)((ComponentProvider)this.packStateFactory).get(),
                    (PauseHandler)((ComponentProvider)this.sizeFactory).get(),
                    (AssetPackStore)((ComponentProvider)this.listenerFactory).get(),
                    (PackSizeTracker)((ComponentProvider)this.verifierFactory).get(),
                    (AssetPackFactory)((ComponentProvider)this.stateFactory).get(),
                    Providers.lazy((ComponentProvider)this.paintFactory)
                );
            }
        }
    }

    public ComponentFactory(Context context) {
        kind = 2;
        // Looks up materialCalendarStyle through resolveOrThrow, passing the canonical name of f_2
        // as its last argument, and obtains the MATERIAL_CALENDAR attributes of that style.
        TypedArray array = context.obtainStyledAttributes(AttributeResolver.resolveOrThrow(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.f_2.class.getCanonicalName()), Styleables.MATERIAL_CALENDAR);
        // getResourceId returns 0 when the attribute at that index is unset. The ids are turned
        // into objects by b_2.a and read at indexes 3, 1, 2 and 4 here and 8, 7 and 9 below.
        this.packStoreFactory = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(3, 0));
        this.stateFactory = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(1, 0));
        this.fileStoreFactory = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(2, 0));
        this.packStateFactory = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(4, 0));
        // Only the default color of this state list is used, for the Paint below.
        ColorStateList colorStateList = ColorResolver.getColorStateList(context, array, 6);
        this.sizeFactory = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(8, 0));
        this.listenerFactory = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(7, 0));
        this.verifierFactory = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(9, 0));
        Paint paint = new Paint();
        this.paintFactory = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Recycled only after every value has been read, because a recycled TypedArray must not be
        // accessed again.
        array.recycle();
    }
}
