/*
 * Coroutine step that opens the registration screen from the reader's context unless the boolean
 * it was created with says to skip. invoke builds a fresh instance through create, which unboxes
 * the first argument into skipRedirect, then runs invokeSuspend immediately and returns Unit.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import com.bellenor.diamonds.ui.screens.register.RegisterActivity;
import com.safedk.android.utils.Logger;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class RegisterRedirect extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean skipRedirect;
    public final PreferenceReader parent;

    public RegisterRedirect(PreferenceReader from, Continuation continuation) {
        super(2, continuation);
        this.parent = from;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        if (!this.skipRedirect) {
            PreferenceReader from = this.parent;
            Intent intent = new Intent(from.context, RegisterActivity.class);
            // A fixed combined flag value is set on the intent before the launch.
            intent.setFlags(268468224);
            // The launch goes through the wrapper below, which writes a debug log entry first.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(from.context, intent);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RegisterRedirect redirect = new RegisterRedirect(this.parent, completion);
        // The cast and unboxing throw ClassCastException for a non-Boolean and
        // NullPointerException for null.
        redirect.skipRedirect = ((Boolean)value).booleanValue();
        return (Continuation)redirect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is unboxed here and boxed again when passed to create.
        RegisterRedirect redirect = (RegisterRedirect)this.create(((Boolean)p1).booleanValue(), (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        redirect.invokeSuspend(unit);
        return unit;
    }

    /**
     * Logs one debug line, then starts the activity only when the intent is non-null; a null
     * intent is logged and otherwise ignored.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent != null)
        context.startActivity(intent);
    }
}
