/*
 * Exercises TaggedWrapper, one class whose behaviour depends on its constructor argument and int
 * tag. It forwards to a current event sink, passes fetch results on, answers menu events, reads
 * entries and unsigned ints, provides values, observes a lifecycle for a dialog, continues sign-in
 * tasks, merges ranked load states and routes log calls. It also offers static helpers for setting
 * symbols and provider builders. Each test builds the wrapper for one role and checks only that
 * role, mostly with inline fakes, under Robolectric so that real views, dialogs and Uris work.
 */
package app.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import app.core.FetchResultHandler;
import app.core.LogChannel;
import app.core.Logger;
import app.core.RuntimeHolder;
import app.core.ServiceRuntime;
import app.core.SettingState;
import auth.AuthRecord;
import auth.ProviderBuilder;
import authapi.AuthFailureException;
import authdata.AccountInfo;
import authdata.AuthResultRecord;
import authdata.SessionRecord;
import authdata.TokenRecord;
import com.google.android.gms.internal.firebase_auth_api.zzahs;
import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import entries.Entry;
import entry.FlaggedEntry;
import handles.Handle;
import inject.ValueProvider;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import relay.Payload;
import relay.TokenCall;
import session.TotpEnrollmentSecret;
import sink.EventSink;
import source.Signal;
import state.AtomicState;
import states.FinalState;
import states.LoadState;
import states.RankedState;
import states.ResetState;
import ui.DialogHost;
import ui.UnexpectedStateException;
import values.ProvidedValue;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void forwardsEventsToTheCurrentSink() {
        List<String> calls = new ArrayList<>();
        Entry entry = new Entry();
        EventSink[] current = {null};
        // The owner lambda reads current[0] on each call, and the sink is set only after
        // construction, so the wrapper has to look it up per call.
        TaggedWrapper wrapper = new TaggedWrapper(() -> current[0]);
        current[0] = new EventSink() {
            public void send(int index, Payload payload) { calls.add("send " + index); }
            public void resend(int index, Payload payload) { calls.add("resend " + index); }
            public void signal(Signal signal) { calls.add("signal"); }
            public void attach(Handle handle) { calls.add("attach"); }
            public void detach(Handle handle) { calls.add("detach"); }
            public Entry entryAt(int index) { calls.add("entryAt " + index); return entry; }
        };

        wrapper.send(1, new Payload());
        wrapper.resend(2, new Payload());
        wrapper.signal(new Signal());
        wrapper.attach(new Handle());
        wrapper.detach(new Handle());
        assertSame(entry, wrapper.entryAt(3));
        // Each call reaches the sink once, in order, with its index unchanged.
        assertEquals(List.of("send 1", "resend 2", "signal", "attach", "detach", "entryAt 3"), calls);
    }

    @Test
    public void handsAFetchResultToItsHandler() {
        List<Object> received = new ArrayList<>();
        FetchResultHandler handler = (source, status, error, body, headers) -> received.addAll(Arrays.asList(source, status, error, body, headers));
        Throwable error = new Throwable();
        byte[] body = {1};
        Map<String, List<String>> headers = Map.of("h", List.of("v"));

        // All five arguments reach the handler unchanged and in order.
        new TaggedWrapper(handler, 0).onFetched("url", 200, error, body, headers);
        assertEquals(Arrays.asList("url", 200, error, body, headers), received);
    }

    @Test
    public void answersMenuSelectionFromTheToolbarsMenuHost() {
        ActionMenuView menuView = new ActionMenuView(context);
        TaggedWrapper wrapper = new TaggedWrapper(menuView, 0);
        // With no toolbar attached, selection answers false, even for a null item.
        assertFalse(wrapper.onMenuItemSelected(null));

        Toolbar toolbar = new Toolbar(context);
        menuView.H = new TaggedWrapper(toolbar, 0);
        toolbar.O.addMenuProvider(() -> false);
        // A provider that returns false leaves the answer false; adding one that returns true
        // makes it true.
        assertFalse(wrapper.onMenuItemSelected(null));
        toolbar.O.addMenuProvider(() -> true);
        assertTrue(wrapper.onMenuItemSelected(null));
    }

    @Test
    public void passesMenuModeChangesToTheCallback() {
        ActionMenuView menuView = new ActionMenuView(context);
        TaggedWrapper wrapper = new TaggedWrapper(menuView, 0);
        MenuModel menu = new MenuModel();
        // With no callback set, the change is dropped without error.
        wrapper.onMenuModeChange(menu);

        List<MenuModel> changes = new ArrayList<>();
        menuView.C = changes::add;
        wrapper.onMenuModeChange(menu);
        // Once a callback is set, it gets the same menu object.
        assertEquals(List.of(menu), changes);
    }

    @Test
    public void readsAFlaggedEntry() {
        // Built with null and tag 0, the wrapper acts as an entry reader.
        TaggedWrapper reader = new TaggedWrapper(null, 0);
        assertEquals(7, reader.readValue(new FlaggedEntry(7, true)));
        assertTrue(reader.readFlag(new FlaggedEntry(7, true)));
    }

    @Test
    public void putsTheContentIntoTheDialogWhileShowing() {
        DialogHost host = new DialogHost();
        host.dialog = new Dialog(context);
        host.content = new View(context);
        TaggedWrapper observer = new TaggedWrapper(host, 0);

        // While not showing, the content stays unattached.
        observer.onChanged((LifecycleOwner) () -> null);
        assertNull(host.content.getParent());
        host.showing = true;
        // Showing but with a null owner, still nothing is attached, so both conditions are needed.
        observer.onChanged(null);
        assertNull(host.content.getParent());
        observer.onChanged((LifecycleOwner) () -> null);
        // With both set, the content becomes the first child of the dialog's content frame.
        assertSame(host.content, ((ViewGroup) host.dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void readsBigEndianUnsignedInts() {
        // The buffer is little-endian, yet FF FF FF FE reads as 4294967294. The reader therefore
        // assembles the bytes big-endian despite the buffer order, and it returns a long so that
        // values above Integer.MAX_VALUE stay positive.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE, 0, 0, 0, 0, 0, 0, 0, 1}).order(ByteOrder.LITTLE_ENDIAN);
        TaggedWrapper reader = new TaggedWrapper(buffer);
        assertEquals(4294967294L, reader.readUnsignedInt());
        // Steps over bytes 4 to 7, leaving 00 00 00 01 to read.
        reader.skip(4);
        assertEquals(1L, reader.readUnsignedInt());
        // From position 12, skip(-12) goes back to 0, so negative counts move backward.
        reader.skip(-12);
        assertEquals(4294967294L, reader.readUnsignedInt());
    }

    @Test
    public void providesValuesButNeverNull() {
        ProvidedValue value = new ProvidedValue();
        assertSame(value, new TaggedWrapper((ValueProvider) () -> value, 0).get());
        // A null from the provider throws NullPointerException instead of being returned.
        assertThrows(NullPointerException.class, () -> new TaggedWrapper((ValueProvider) () -> null, 0).get());
    }

    @Test
    public void rebuildsTheSignInResultWithTheSessionCredential() {
        AuthRecord detail = new AuthRecord();
        // Tag 0x17 with a session record whose fourth argument is the detail attached on both the
        // success and the failure path.
        TaggedWrapper continuation = new TaggedWrapper(new SessionRecord(null, null, null, detail, null, null), 0x17);
        AccountInfo account = new AccountInfo(null, null, null, null, null, null, null, null, null, false, null, null, null);
        TokenRecord token = new TokenRecord("id", null, false);

        // A successful result is rebuilt as a new record with the same account and token plus the
        // session's detail.
        AuthResultRecord result = (AuthResultRecord) ((Task) continuation.then(Tasks.forResult(new AuthResultRecord(account, token, null)))).getResult();
        assertSame(account, result.userRecord);
        assertSame(token, result.additionalRecord);
        assertSame(detail, result.detail);

        AuthFailureException failure = new AuthFailureException("failed");
        assertSame(failure, ((Task) continuation.then(Tasks.forException(failure))).getException());
        // An AuthFailureException passes on as the same object, now carrying the detail; other
        // exceptions pass on untouched.
        assertSame(detail, failure.detail);
        IllegalStateException other = new IllegalStateException();
        assertSame(other, ((Task) continuation.then(Tasks.forException(other))).getException());

        Task untouched = Tasks.forResult("anything");
        // With no detail in the session, then returns the input task itself, whatever its result
        // type.
        assertSame(untouched, new TaggedWrapper(new SessionRecord(null, null, null, null, null, null), 0x17).then(untouched));
    }

    @Test
    public void addsTheAppCheckTokenToTheSignInUri() {
        Uri uri = Uri.parse("https://example.org/sign-in?mode=a");
        TaggedWrapper continuation = new TaggedWrapper(uri, 0x18);
        // With tag 0x18, then returns a Uri, not a Task; on success the token is added as
        // appCheckToken.
        assertEquals("token", ((Uri) continuation.then(Tasks.forResult("token"))).getQueryParameter("appCheckToken"));
        // On failure the original Uri comes back, so sign-in goes on without the parameter.
        assertEquals(uri, continuation.then(Tasks.forException(new Exception("offline"))));
    }

    @Test
    public void failsOpenWithoutARecaptchaToken() {
        // With tag 0x19, using Tasks::forResult as the TokenCall makes each result show which
        // token was passed on.
        TaggedWrapper continuation = new TaggedWrapper((TokenCall) Tasks::forResult, 0x19);
        assertEquals("token", ((Task) continuation.then(Tasks.forResult("token"))).getResult());
        // A failed token fetch still continues, with NO_RECAPTCHA as the token.
        assertEquals("NO_RECAPTCHA", ((Task) continuation.then(Tasks.forException(new Exception("offline")))).getResult());
    }

    @Test
    public void takesTheTotpSecretFromTheStartResponse() {
        FirebaseAuth auth = new FirebaseAuth(null);
        TaggedWrapper continuation = new TaggedWrapper(auth, 0);
        // The zzahy arguments are, in order, session info, interval 30, length 6, deadline 99,
        // algorithm and secret key; the asserts show where each one lands.
        TotpEnrollmentSecret secret = (TotpEnrollmentSecret) ((Task) continuation.then(Tasks.forResult(new zzahy("session", 30, 6, 99L, "SHA1", "KEY")))).getResult();
        assertEquals("KEY", secret.secretKey);
        assertEquals("SHA1", secret.algorithm);
        assertEquals(6, secret.codeLength);
        assertEquals(30, secret.codeInterval);
        assertEquals(99L, secret.deadline);
        assertEquals("session", secret.sessionInfo);
        assertSame(auth, secret.auth);

        Exception failure = new Exception("failed");
        // A failed task passes its exception on unchanged.
        assertSame(failure, ((Task) continuation.then(Tasks.forException(failure))).getException());
        // A result of another type, or an empty secret key, throws from then itself rather than
        // failing the task.
        assertThrows(IllegalArgumentException.class, () -> continuation.then(Tasks.forResult(new zzahs())));
        assertThrows(IllegalArgumentException.class, () -> continuation.then(Tasks.forResult(new zzahy("session", 30, 6, 99L, "SHA1", ""))));
    }

    @Test
    public void mergesLoadStatesByRank() {
        TaggedWrapper state = new TaggedWrapper();
        RankedState two = new RankedState(2);
        state.updateState(two);
        // Equal rank 2 and lower rank 1 are both refused, so the first rank-2 object stays.
        state.updateState(new RankedState(2));
        state.updateState(new RankedState(1));
        assertSame(two, state.getState());
        RankedState three = new RankedState(3);
        state.updateState(three);
        assertSame(three, state.getState());

        // Tag 9 with an AtomicState uses it as the store; a ResetState held there yields to a
        // ranked update.
        TaggedWrapper reset = new TaggedWrapper(new AtomicState(new ResetState()), 9);
        reset.updateState(new RankedState(1));
        assertEquals(1, reset.getState().rank);

        FinalState done = new FinalState(1);
        TaggedWrapper ended = new TaggedWrapper(new AtomicState(done), 9);
        // A FinalState is kept even against rank 5.
        ended.updateState(new RankedState(5));
        assertSame(done, ended.getState());

        // A bare LoadState holder makes the update throw UnexpectedStateException.
        assertThrows(UnexpectedStateException.class, () -> new TaggedWrapper(new AtomicState(new LoadState(0)), 9).updateState(three));
        TaggedWrapper empty = new TaggedWrapper(new AtomicState(null), 9);
        // AtomicState stored Sentinels.NULL, which getState turns back into null; updating from it
        // also throws.
        assertNull(empty.getState());
        assertThrows(UnexpectedStateException.class, () -> empty.updateState(three));
        // A null update throws NullPointerException, even on a live state.
        assertThrows(NullPointerException.class, () -> state.updateState(null));
    }

    @Test
    public void logsThroughTheChannelForLevelAndFlags() {
        List<String> lines = new ArrayList<>();
        Logger logger = new Logger("test");
        logger.debug = recorder("debug", lines);
        logger.verbose = recorder("verbose", lines);
        logger.info = recorder("info", lines);
        logger.error = recorder("error", lines);
        logger.serviceError = recorder("serviceError", lines);
        logger.unreportedError = recorder("unreportedError", lines);
        logger.warning = recorder("warning", lines);
        logger.serviceWarning = recorder("serviceWarning", lines);
        logger.unreportedWarning = recorder("unreportedWarning", lines);
        // Each logger channel records its own name, so the output shows which channel zza picked.
        TaggedWrapper log = new TaggedWrapper(new RuntimeHolder(new ServiceRuntime(logger)), 0);

        // Level 1 goes to debug, level 3 to info and level 4 to verbose.
        log.zza(1, "e", List.of(), false, false);
        // For levels 2 and 5, a set first flag picks the service channel; otherwise a set second
        // flag picks the plain channel, and a clear one picks the unreported channel.
        log.zza(2, "e", List.of(1), true, true);
        log.zza(2, "e", List.of(1, 2), false, true);
        // The list's elements arrive as separate arguments, since the recorded text is [1, 2, 3]
        // rather than a nested list.
        log.zza(2, "e", List.of(1, 2, 3), false, false);
        log.zza(5, "e", List.of(1, 2, 3, 4), true, false);
        log.zza(5, "e", List.of(), false, true);
        log.zza(5, "e", List.of(), false, false);
        log.zza(4, "e", List.of(), false, false);
        log.zza(3, "e", List.of(), false, false);
        assertEquals(List.of("debug e []", "serviceError e [1]", "error e [1, 2]", "unreportedError e [1, 2, 3]", "serviceWarning e []",
                "warning e []", "unreportedWarning e []", "verbose e []", "info e []"), lines);

        TaggedWrapper uninitialized = new TaggedWrapper(new RuntimeHolder(new ServiceRuntime(null)), 0);
        // A runtime built with a null logger makes zza throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> uninitialized.zza(1, "e", List.of(), false, false));
    }

    @Test
    public void decodesASettingSymbol() {
        // Every result carries tag 0x11.
        assertEquals(0x11, TaggedWrapper.fromSymbol("1").tag);
        assertEquals(SettingState.GRANTED, TaggedWrapper.fromSymbol("1").target);
        assertEquals(SettingState.DENIED, TaggedWrapper.fromSymbol("0").target);
        // Only exactly 1 or 0 map to a decision; anything else, including null, the empty string
        // and 10, gives UNINITIALIZED.
        assertEquals(SettingState.UNINITIALIZED, TaggedWrapper.fromSymbol("x").target);
        assertEquals(SettingState.UNINITIALIZED, TaggedWrapper.fromSymbol(null).target);
        assertEquals(SettingState.UNINITIALIZED, TaggedWrapper.fromSymbol("").target);
        assertEquals(SettingState.UNINITIALIZED, TaggedWrapper.fromSymbol("10").target);
    }

    @Test
    public void buildsAProviderButRefusesFacebook() {
        FirebaseAuth auth = new FirebaseAuth(null);
        ProviderBuilder builder = TaggedWrapper.newProviderBuilder("github.com", auth);
        assertEquals("github.com", builder.providerId);
        assertSame(auth, builder.auth);
        // One provider id is refused outright, as is the empty id, and a null auth throws
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> TaggedWrapper.newProviderBuilder("facebook.com", auth));
        assertThrows(IllegalArgumentException.class, () -> TaggedWrapper.newProviderBuilder("", auth));
        assertThrows(NullPointerException.class, () -> TaggedWrapper.newProviderBuilder("github.com", null));
    }

    private static LogChannel recorder(String name, List<String> lines) {
        // Overriding log replaces the channel's own output; each line records the channel name,
        // the event and the arguments.
        return new LogChannel("test", Log.INFO) {
            @Override
            public void log(String event, Object... arguments) {
                lines.add(name + " " + event + " " + Arrays.toString(arguments));
            }
        };
    }
}
