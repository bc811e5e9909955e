/*
 * Wraps one target object behind many callback, reader and provider interfaces, and forwards each
 * call by casting the target to the type that call expects. The constructor that is used sets an
 * integer tag and the target. Only then() reads the tag, which picks one of four Task
 * continuations. Other methods assume the target type set by their constructor: the sink methods
 * need a SinkOwner, updateState and getState need the AtomicState from the no-argument
 * constructor, readUnsignedInt and skip need a ByteBuffer, and zza needs a RuntimeHolder. Calling
 * a method on a wrapper built around another type throws ClassCastException.
 */
package app.wrap;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import auth.Component;
import auth.ProviderBuilder;

import authapi.AuthFailureException;

import checks.Checks;

import authdata.AuthResultRecord;
import authdata.SessionRecord;

import session.TotpEnrollmentSecret;

import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzahs;
import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import compat.CompatHelperApi30;
import compat.CompatHelperBase;
import compat.WindowControllerApi26;
import compat.WindowControllerApi30;
import compat.WindowControllerBase;

import app.core.FetchCallback;
import app.core.FetchResultHandler;
import app.core.LogChannel;
import app.core.Logger;
import app.core.RuntimeHolder;
import app.core.ServiceRuntime;
import app.core.SettingState;
import app.core.SettingStates;

import entries.Entry;

import entry.FlaggedEntry;

import handles.Handle;

import inject.ValueProvider;

import internal.Sentinels;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import menu.MenuItemListener;

import reader.EntryReader;

import relay.Payload;
import relay.TokenCall;

import sink.EventSink;

import source.Signal;
import source.SinkOwner;

import state.AtomicState;

import states.FinalState;
import states.InitialState;
import states.LoadState;
import states.RankedState;
import states.ResetState;

import symbols.Symbol;

import text.Joiner;

import ui.DialogHost;
import ui.UnexpectedStateException;

import unnamed.TokenResults;

import values.ProvidedValue;

public class TaggedWrapper implements MenuModeListener, MenuItemListener, EntryReader, Observer, zzr, FetchCallback, ValueProvider, Continuation, EventSink
{
    /**
     * Set by each constructor; then() switches on it to choose a continuation (23, 24, 25 or
     * anything else), and no other method reads it.
     */
    public int tag;
    /**
     * Shared by every method and cast there to whatever type that method needs; no method checks
     * its type first.
     */
    public Object target;

    /**
     * Each sink call looks the sink up again through SinkOwner.sink() instead of keeping it, so
     * calls go to whatever sink the owner returns at that moment.
     */
    @Override
    public final void send(int index, Payload payload) { ((SinkOwner)this.target).sink().send(index, payload); }

    /**
     * Passes all five fetch results through unchanged; the target must be a FetchResultHandler.
     */
    @Override
    public final void onFetched(String source, int status, Throwable error, byte[] body, Map headers) { 
        ((FetchResultHandler)this.target).handleFetchResult(source, status, error, body, headers);
    }

    @Override
    public final void signal(Signal signal) { ((SinkOwner)this.target).sink().signal(signal); }

    @Override
    public final void attach(Handle handle) { ((SinkOwner)this.target).sink().attach(handle); }

    @Override
    public final void detach(Handle handle) { ((SinkOwner)this.target).sink().detach(handle); }

    @Override
    public final Entry entryAt(int index) { return ((SinkOwner)this.target).sink().entryAt(index); }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Reads the menu view's H listener. A non-null one is cast to TaggedWrapper, so any other
        // listener type throws ClassCastException, and its target is taken as a Toolbar whose
        // O.j0() result is returned. A null listener reports the item as not handled.
        MenuItemListener listener = ((ActionMenuView)this.target).H;
        if (listener != null) {
            TaggedWrapper wrapper = (TaggedWrapper)listener;
            return ((Toolbar)wrapper.target).O.j0();
        }
        return false;
    }

    /**
     * Both readers cast the entry to FlaggedEntry and return its raw fields with no checks.
     */
    @Override
    public final int readValue(Object entry) { return ((FlaggedEntry)entry).value; }

    @Override
    public final boolean readFlag(Object entry) { return ((FlaggedEntry)entry).flag; }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Forwards the change only when the menu view's C callback is set; otherwise the change is
        // dropped.
        MenuModeListener callback = ((ActionMenuView)this.target).C;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public final void resend(int index, Payload payload) {
        ((SinkOwner)this.target).sink().resend(index, payload);
    }

    @Override
    public final void onChanged(Object owner) {
        // The cast only narrows the type, so a null owner skips the refresh. With a non-null
        // owner, the dialog content is replaced only while the host reports that it is showing.
        if (((LifecycleOwner)owner) != null) {
            DialogHost host = (DialogHost)this.target;
            if (host.showing) {
                host.dialog.setContentView(host.requireContent());
            }
        }
    }

    /**
     * Masks the signed int into a long so values above Integer.MAX_VALUE keep their meaning: bytes
     * FF FF FF FE read big-endian give getInt() -2, and -2 & 0xFFFFFFFFL is 4294967294. The
     * position advances by four.
     */
    public final long readUnsignedInt() { return ((ByteBuffer)this.target).getInt() & 0xFFFFFFFFL; }

    /**
     * Moves the position relative to where it is now; Buffer.position throws
     * IllegalArgumentException when the new position is negative or past the limit.
     */
    public final void skip(int n) { ((Buffer)this.target).position(((ByteBuffer)this.target).position()+n);  }

    @Override
    public final Object get()
    {
        // Delegates to the wrapped provider and turns a null result into a NullPointerException,
        // so get() never returns null.
        ProvidedValue value = (ProvidedValue)((ValueProvider)this.target).get();
        if (value != null) return value;
        else throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Starts the load-state holder at InitialState, ready for updateState and getState.
     */
    public TaggedWrapper()
    {
        tag = 9;
        target = new AtomicState(InitialState.INSTANCE);
    }

    /**
     * The argument is ignored; the SDK level alone picks the stored compat helper, with API 30 and
     * above getting the newer one.
     */
    public TaggedWrapper(Object obj) {
        tag = 6;
        target = Build.VERSION.SDK_INT >= 30 ? new CompatHelperApi30() : new CompatHelperBase(); 
    }

    public TaggedWrapper(Bundle obj) {
        tag = 22;
        target = obj;
    }

    /**
     * Stores the group's overlay, not the group itself.
     */
    public TaggedWrapper(ViewGroup obj) {
        tag = 15;
        target = obj.getOverlay();
    }

    public TaggedWrapper(Component obj) {
        tag = 3;
        target = obj;
    }

    public TaggedWrapper(boolean bool) {
        tag = 10;
        target = new AtomicBoolean(bool);
    }

    /**
     * Sets big-endian order on the caller's buffer, which readUnsignedInt relies on; the order
     * change applies to the buffer that was passed in.
     */
    public TaggedWrapper(ByteBuffer obj) {
        tag = 13;
        target = obj;
        obj.order(ByteOrder.BIG_ENDIAN);
    }

    public TaggedWrapper(SinkOwner obj) {
        this(obj, 29);
    }

    /**
     * General form used by the narrower constructors and by fromSymbol. It is the only way to get
     * tags 23, 24 and 25, which then() expects with a SessionRecord, Uri and TokenCall target
     * respectively.
     */
    public TaggedWrapper(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedWrapper(ClassLoader classLoader) {
        tag = 16;
        target = classLoader;
    }

    public TaggedWrapper(Bundle target, int i) {
        this(target);
    }

    public TaggedWrapper(Window target) {
        tag = 7;
        new TaggedWrapper((Object)null);
        int sdk = Build.VERSION.SDK_INT;
        // Picks the window controller by SDK level: 30 and up, then 26 to 29, else the base
        // controller.
        this.target = (sdk >= 30) ? new WindowControllerApi30(target) : (sdk >= 26) ? new WindowControllerApi26(target) : new WindowControllerBase(target);
    }

    public TaggedWrapper(Joiner joiner) {
        tag = 20;
    } 

    public static TaggedWrapper fromSymbol(String code) {
        // TextUtils.isEmpty covers both null and empty, so only a string of exactly one character
        // reaches SettingStates.fromCode; "", null and "ab" all give UNINITIALIZED.
        SettingState state = (!TextUtils.isEmpty(code) && code.length() <= 1)? SettingStates.fromCode(code.charAt(0)): SettingState.UNINITIALIZED;
        return new TaggedWrapper(state, 17);
    }

    public static ProviderBuilder newProviderBuilder(String providerId, FirebaseAuth auth) {
        // Both arguments are checked first. A facebook.com provider is then rejected unless
        // zzafm.zza accepts the auth's a field; every other id goes straight to the builder with
        // 0.
        Checks.checkNotEmpty(providerId);
        Checks.checkNotNull(auth);
        if ("facebook.com".equals(providerId) && !zzafm.zza(auth.a)) {
            throw new IllegalArgumentException("Sign in with Facebook is not supported via this method; the Facebook TOS dictate that you must use the Facebook Android SDK for Facebook login.");
        }
        return new ProviderBuilder(providerId, auth, 0);
    }

    @Override
    public final Object then(Task task) {
        // Each case treats this.target as a different type, so the tag must match the target the
        // wrapper was built with.
        switch(this.tag) {
            case 23: {
                // With no detail on the session record, the task passes through untouched.
                // Otherwise a success is rebuilt as a new AuthResultRecord that carries the same
                // user and additional records plus the detail. A failure has the detail attached
                // if it is an AuthFailureException, and is then returned as a failed task.
                if (((SessionRecord)this.target).detail != null) {
                    if (task.isSuccessful()) {
                        AuthResultRecord authResultRecord = (AuthResultRecord)task.getResult();
                        return Tasks.forResult(new AuthResultRecord(authResultRecord.userRecord, authResultRecord.additionalRecord, ((SessionRecord)this.target).detail));
                    }
                    Exception exception = task.getException();
                    if (exception instanceof AuthFailureException) {
                        ((AuthFailureException)exception).detail = ((SessionRecord)this.target).detail;
                    }
                    return Tasks.forException(exception);
                }
                return task;
            }
            case 24: {
                Uri uri = (Uri)this.target;
                Uri.Builder builder = uri.buildUpon();
                // On success the token is appended as an appCheckToken query parameter. On failure
                // the error is logged and the URI is rebuilt unchanged, so this continuation does
                // not itself fail.
                if (task.isSuccessful()) {
                    return builder.appendQueryParameter("appCheckToken", TokenResults.consume(task.getResult())).build();
                }
                Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                return builder.build();
            }
            case 25: {
                TokenCall tokenCall = (TokenCall)this.target;
                String token;
                // On failure the exception must be non-null; it is logged and the call goes ahead
                // with the fixed NO_RECAPTCHA token. Either way the TokenCall receives a token
                // through withToken.
                if (!task.isSuccessful()) {
                    Throwable error = task.getException();
                    Checks.checkNotNull(error);
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + error.getMessage() + "\n\n Failing open with a fake token.");
                    token = "NO_RECAPTCHA";
                } else {
                    token = (String)task.getResult();
                }
                return tokenCall.withToken(token);
            }

            default: {
                // A failed task comes back as a failed task with the same exception. A successful
                // result must be a zzahy, or IllegalArgumentException is thrown. Its secret key,
                // algorithm and session info must be non-empty, while the two ints and the long
                // are used as given; together with the FirebaseAuth target they form the
                // TotpEnrollmentSecret.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    Checks.checkNotNull(exception);
                    return Tasks.forException(exception);
                }
                zzahs result = (zzahs)task.getResult();
                if (!(result instanceof zzahy)) {
                    String message = Joiner.concat("Response should be an instance of StartTotpMfaEnrollmentResponse but was ", result.getClass().getName(), ".");
                    throw new IllegalArgumentException(message);
                }
                zzahy response = (zzahy)result;
                String secretKey = response.zzf();
                Checks.checkNotEmpty(secretKey);
                String algorithm = response.zze();
                Checks.checkNotEmpty(algorithm);
                int codeLength = response.zzc();
                int codeInterval = response.zzb();
                long deadline = response.zzd();
                String sessionInfo = response.zza();
                Checks.checkNotEmpty(sessionInfo);
                FirebaseAuth firebaseAuth = (FirebaseAuth)this.target;
                return Tasks.forResult(new TotpEnrollmentSecret(secretKey, algorithm, codeLength, codeInterval, deadline, sessionInfo, firebaseAuth));
            }
        }
    }

    public final void updateState(LoadState newState) {
        // Lock-free merge: reads the current value, decides which state wins, and retries with
        // compareAndSet until no other thread has changed the value in between.
        Checks.checkParameterNotNull(newState, "newState");

        AtomicState flow = (AtomicState)target;
        Object expected;
        Object update;
        do {
            update = Sentinels.NULL;
            // The sentinel marks an empty slot. It is mapped to null for the decision and mapped
            // back before compareAndSet, so the expected value matches what was read.
            expected = AtomicState.VALUE.get(flow);
            if (expected == update) expected = null;

            LoadState winner = (LoadState)expected;
            // A reset or initial state is always replaced. A ranked state is replaced only by a
            // strictly higher rank: current rank 2 and new rank 3 switches, while a new rank of 2
            // keeps the current state. A final state is kept, and any other kind throws
            // UnexpectedStateException.
            if (winner instanceof ResetState || Checks.areEqual(winner, InitialState.INSTANCE)) {
                winner = newState;
            }
            else if (!(winner instanceof RankedState)) {
                if (!(winner instanceof FinalState))
                    throw new UnexpectedStateException(0);
            } else if (newState.rank > winner.rank) {
                winner = newState;
            }

            if (expected == null) expected = update;
            if (winner != null) update = winner;
        } while (!flow.compareAndSet(expected, update));
    }

    public final LoadState getState() {
        AtomicState atomicState = (AtomicState)target;
        Symbol noValue = Sentinels.NULL;
        // Returns null when the slot holds the sentinel, otherwise the stored LoadState; it reads
        // once and does not wait for an update in progress.
        Object savedState = AtomicState.VALUE.get(atomicState);
        LoadState result;
        if (savedState == noValue) result = null;
        else result = (LoadState)savedState;
        return result;
    }


    @Override
    public final void zza(int level, String eventName, List args, boolean serviceSide, boolean reported) {
        LogChannel channel;

        // The level picks the logger channel; the flags pick its variant.
        switch (level - 1) {
            // Because the switch is on level - 1, level 1 gives debug, 2 the error family, 4
            // verbose and 5 the warning family, while 3 or any other value falls to info. Every
            // branch calls ServiceRuntime.checkInitialized on the logger before taking a channel
            // from it.
            case 0: {
                Logger logger = ((RuntimeHolder) target).runtime.logger;
                ServiceRuntime.checkInitialized(logger);
                channel = logger.debug;
            }
            break;
            case 1: {
                // serviceSide takes priority over reported, so level 2 with both flags true goes
                // to serviceError. Only when serviceSide is false does reported choose error over
                // unreportedError.
                ServiceRuntime runtime = ((RuntimeHolder) target).runtime;
                if (serviceSide) {
                    Logger logger = runtime.logger;
                    ServiceRuntime.checkInitialized(logger);
                    channel = logger.serviceError;
                } else {
                    if (!reported) {
                        Logger logger = runtime.logger;
                        ServiceRuntime.checkInitialized(logger);
                        channel = logger.unreportedError;
                    } else {
                        Logger logger = runtime.logger;
                        ServiceRuntime.checkInitialized(logger);
                        channel = logger.error;
                    }
                }
            }
            break;

            case 4: {
                // Same choice as level 2, made over the warning channels.
                ServiceRuntime runtime = ((RuntimeHolder) target).runtime;
                if (serviceSide) {
                    Logger logger = runtime.logger;
                    ServiceRuntime.checkInitialized(logger);
                    channel = logger.serviceWarning;
                } else {
                    if (!reported) {
                        Logger logger = runtime.logger;
                        ServiceRuntime.checkInitialized(logger);
                        channel = logger.unreportedWarning;
                    } else {
                        Logger logger = runtime.logger;
                        ServiceRuntime.checkInitialized(logger);
                        channel = logger.warning;
                    }
                }
            }
            break;
            case 3: {
                Logger logger = ((RuntimeHolder) target).runtime.logger;
                ServiceRuntime.checkInitialized(logger);
                channel = logger.verbose;
            }
            break;
            default: {
                Logger logger = ((RuntimeHolder) target).runtime.logger;
                ServiceRuntime.checkInitialized(logger);
                channel = logger.info;
            }
        }

        // The event name goes first, then one to three arguments. With none or more than three,
        // only the name is logged and the arguments are dropped.
        switch (args.size()) {
            case 1: {
                channel.log(eventName, args.get(0));
            }
            break;
            case 2: {
                channel.log(eventName, args.get(0), args.get(1));
            }
            break;
            case 3: {
                channel.log(eventName, args.get(0), args.get(1), args.get(2));
            }
            break;

            default: {
                channel.log(eventName);
                break;
            }
        }
    }

}
