/*
 * Goes through the activity's result registry, under a new key for each request, instead of the
 * hidden fragment that RxPermissions uses.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served here): asks the user for
 * runtime permissions through the activity and emits the answers on an RxJava 3 Observable.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On subscription (on the main thread) asks for the permissions not yet granted, then emits
     * one Permission per name in the order given and completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // With no names at all this only completes, where RxPermissions throws
                // IllegalArgumentException.
                if (missing.isEmpty()) {
                    emit(emitter, permissions, missing, null);
                    return;
                }
                final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(activity.getActivityResultRegistry().register("rx_permissions_" + NEXT_KEY.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher.get(0).unregister();
                                emit(emitter, permissions, missing, result);
                            }
                        }));
                launcher.get(0).launch(missing.toArray(new String[0]));
            }
        });
    }

    private static void emit(ObservableEmitter<Permission> emitter, String[] permissions, List<String> asked, Map<String, Boolean> answers) {
        for (String permission : permissions) {
            // Each answer lacks the shouldShowRequestPermissionRationale flag that the library's
            // Permission also carries.
            emitter.onNext(new Permission(permission, !asked.contains(permission) || Boolean.TRUE.equals(answers.get(permission))));
        }
        emitter.onComplete();
    }
}
