/*
 * Reads the local_testing_dir entry from the app's manifest meta-data. It returns null when the
 * package can't be found or has no meta-data. An instance only keeps a Context.
 */
package oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class LocalTestingConfig {

    public final Context context;

    public LocalTestingConfig(
        final Context context
    ){
        this.context = context;
    }

    public static String getLocalTestingDir(Context context){
        Bundle value;
        try {
            // Flag 128, GET_META_DATA, asks PackageManager to fill in the metaData Bundle.
            value = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), 128).metaData;
        } catch (PackageManager.NameNotFoundException exception){
            return null;
        }
        if (value == null){
            return null;
        }
        return value.getString("local_testing_dir");
    }

}
