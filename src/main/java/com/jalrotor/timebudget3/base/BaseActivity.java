package com.jalrotor.timebudget3.base;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrotor.timebudget.helper.CoroutineHelper;
import com.jalrotor.timebudget.helper.TBPrefs;

import io.reactivex.disposables.CompositeDisposable;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base of the app's activities. Written in Java so Kotlin subclasses can use both getPrefs() and
 * prefs (and the other getters). The scope and the disposables end with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private TBPrefs prefs;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getIO()
                    .plus(SupervisorKt.SupervisorJob(null))
                    .plus(CoroutineHelper.INSTANCE.getErrorHandler()));

    public abstract String getTag();

    public TBPrefs getPrefs() {
        if (prefs == null) prefs = new TBPrefs(this);
        return prefs;
    }

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        CoroutineScopeKt.cancel(coroutineScope, null);
        super.onDestroy();
    }
}
