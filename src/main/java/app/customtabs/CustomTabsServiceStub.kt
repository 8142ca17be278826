/*
 * Unmarshals Binder transactions for the custom tabs service interface and dispatches each one to
 * an abstract handler that a subclass implements. onTransact checks the interface token and
 * answers the descriptor query. For each known code it then reads arguments from data in a fixed
 * order, calls one handler, and writes a no-exception header plus the result into reply. The read
 * and write order of each branch must match the client proxy that built the parcel, or fields are
 * read at the wrong offsets.
 */
package app.customtabs

import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException

/**
 * Because the stub is itself a Binder, a service can hand an instance straight to clients, and
 * asBinder returns that same object.
 */
abstract class CustomTabsServiceStub : Binder(), AuthApiHolder {

    final override fun asBinder(): IBinder = this

    @Throws(RemoteException::class)
    final override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        var _arg1: Uri?
        if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("android.support.customtabs.ICustomTabsService")
        }
        // Interface query: answer with the descriptor
        if (code == 1598968902) {
            reply!!.writeString("android.support.customtabs.ICustomTabsService")
            return true
        }
        // Each branch writes writeNoException before its result because the client reads the
        // exception header first, and boolean results travel as int 1 or 0.
        when (code) {
            2 -> {
                val _arg0: Long = data.readLong()
                val _result: Boolean = warmup(_arg0)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            3 -> {
                // The session token is rebuilt from the caller's strong binder through
                // CustomTabsSessionTokenStub.fromBinder, as in every branch below that takes a
                // session.
                val _arg02: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                val _result = newSession(_arg02)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            4 -> {
                val _arg03: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                // The wire order here is token, typed Uri, typed Bundle, then a typed list of
                // Bundles; mayLaunchUrl receives the token and that Bundle.
                _arg1 = data.readTypedObject(Uri.CREATOR)
                val _arg2: Bundle? = data.readTypedObject(Bundle.CREATOR)
                val _arg3: MutableList<Bundle>? = data.createTypedArrayList(Bundle.CREATOR)
                val _result: Boolean = mayLaunchUrl(_arg03, _arg2)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            5 -> {
                val _arg04: String? = data.readString()
                val _arg1_1: Bundle? = data.readTypedObject(Bundle.CREATOR)
                val _result: Bundle? = extraCommand()
                reply!!.writeNoException()
                // A Bundle result is preceded by a presence flag: 1 followed by the parcelled
                // Bundle, or only 0 for null, so the reader must check the flag first.
                if (_result != null) {
                    reply.writeInt(1)
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
                } else {
                    reply.writeInt(0)
                }
            }
            6 -> {
                val _arg05: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                val _arg1_2: Bundle? = data.readTypedObject(Bundle.CREATOR)
                val _result: Boolean = updateVisuals(_arg05, _arg1_2)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            7 -> {
                val _arg06: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                _arg1 = data.readTypedObject(Uri.CREATOR)
                val _result: Boolean = requestPostMessageChannel(_arg06)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            8 -> {
                val _arg010: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                val _arg1_6: String? = data.readString()
                val _arg2_3: Bundle? = data.readTypedObject(Bundle.CREATOR)
                // The int from postMessage is written unchanged, unlike the boolean branches that
                // encode 1 or 0.
                val _result: Int = postMessage(_arg010, _arg2_3)
                reply!!.writeNoException()
                reply.writeInt(_result)
            }
            9 -> {
                val _arg07: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                val _arg1_3: Int = data.readInt()
                _arg1 = data.readTypedObject(Uri.CREATOR)
                val _arg2_1: Bundle? = data.readTypedObject(Bundle.CREATOR)
                // The wire order is token, int, Uri, Bundle, but validateRelationship takes the
                // Bundle first and the token second.
                val _result: Boolean =
                    validateRelationship(_arg2_1, _arg07)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            10 -> {
                val _arg08: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                val _arg1_4: Bundle? = data.readTypedObject(Bundle.CREATOR)
                val _result: Boolean =
                    newSessionWithExtras(_arg08, _arg1_4)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            11 -> {
                val _arg09: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                _arg1 = data.readTypedObject(Uri.CREATOR)
                val _arg1_5: Bundle? = data.readTypedObject(Bundle.CREATOR)
                val _result: Boolean = requestPostMessageChannelWithExtras(_arg09, _arg1_5)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            12 -> {
                val _arg011: CustomTabsSessionToken? =
                    CustomTabsSessionTokenStub.fromBinder(data.readStrongBinder())
                _arg1 = data.readTypedObject(Uri.CREATOR)
                val _arg2_2: Int = data.readInt()
                val _arg2_4: Bundle? = data.readTypedObject(Bundle.CREATOR)
                // Here the Uri is read before the int, the reverse of code 9, and receiveFile
                // likewise takes the Bundle before the token.
                val _result: Boolean = receiveFile(_arg2_4, _arg011)
                reply!!.writeNoException()
                reply.writeInt(if (_result) 1 else 0)
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
        // Returning true reports the code as handled; unknown codes have already returned the
        // result of Binder's default onTransact.
        return true
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
