/*
 * Serves two roles for one FirebaseRemoteConfig: as a SuccessContinuation it gathers tasks from
 * the config's d and e fields and chains an n4.b_2 step, and as a Continuation it turns a finished
 * task into a Boolean. Only a task whose r() is true yields true, after the stored data is reset
 * and deleted.
 */
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

// Starts activation of the cached configs and, once a stored result succeeds, clears the
// cache in field d and forwards the result's experiments to A/B testing.
public final class ActivateContinuation implements SuccessContinuation, Continuation {
    public final FirebaseRemoteConfig remoteConfig;

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object o) {
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        Task<com.google.firebase.remoteconfig.internal.b_2> fetchedConfigsTask = remoteConfig.d.b();
        Task<com.google.firebase.remoteconfig.internal.b_2> activeConfigsTask = remoteConfig.e.b();
        // Both tasks go to Tasks.h, and n4.b_2 receives the same two tasks with the config,
        // chained through l with the config's c.
        return Tasks.h(fetchedConfigsTask, activeConfigsTask)
                .l(remoteConfig.c, new n4.b_2(remoteConfig, fetchedConfigsTask, activeConfigsTask));
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        boolean z;
        // A task whose r() is false returns false with no side effects.
        if (task.r()) {
            com.google.firebase.remoteconfig.internal.a_2 configCache = remoteConfig.d;
            // The reset holds d's monitor and the file deletion then holds b's monitor; the two
            // locks are taken one after the other, never nested.
            synchronized (configCache) {
                configCache.c = Tasks.e(null);
            }
            wa.c_2 storage = configCache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            // A null n() skips experiment forwarding but still returns true.
            if (task.n() != null) {
                JSONArray experiments = ((com.google.firebase.remoteconfig.internal.b_2) task.n()).d;
                // With no b set, the experiments are dropped.
                if (remoteConfig.b != null) {
                    // JSONException and AbtException are swallowed, so the result stays true even
                    // when forwarding fails.
                    try {
                        List<Map<String, String>> experimentInfos = FirebaseRemoteConfig.e(experiments);
                        remoteConfig.b.c(experimentInfos);
                    } catch (JSONException unused) {
                    } catch (AbtException unused2) {
                    }
                }
            }
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig, int i) {
        this.remoteConfig = remoteConfig;
    }
}
