/*
 * Tests the Custom Tabs binder interface against a Binder that plays the remote service.
 * asInterface must give null for null, the object itself when its interface is attached under
 * DESCRIPTOR, and a Proxy otherwise. The Proxy must write the descriptor and argument for each
 * call, read back the 0 or 1 answer, and rethrow an exception that the service writes into the
 * reply.
 */
package customtabs.aidl

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private const val DESCRIPTOR = "android.support.customtabs.ICustomTabsService"

/** Plays the service: checks the token, records each call and answers with [answer] or [error]. */
private class Service : Binder() {
    val calls = mutableListOf<Pair<Int, Any?>>()
    var answer = true
    var error: Exception? = null

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface(DESCRIPTOR)
        // Code 2 is read as warmup, which carries a long, and any other code as newSession, which
        // carries a binder; a null callback arrives as a null binder.
        calls += code to if (code == 2) data.readLong() else data.readStrongBinder()
        val error = error
        if (error != null) {
            // writeException puts the exception into the reply, and the proxy's reading of it
            // throws it again in the caller.
            reply!!.writeException(error)
        } else {
            reply!!.writeNoException()
            reply.writeInt(if (answer) 1 else 0)
        }
        return true
    }
}

@RunWith(RobolectricTestRunner::class)
class CustomTabsServiceTest {

    @Test
    fun asInterfacePicksLocalObjectOrProxy() {
        assertNull(CustomTabsService.Stub.asInterface(null))
        val local = object : CustomTabsService.Stub() {
            override fun asBinder(): IBinder = this
            override fun newSession(callback: CustomTabsCallback?) = true
            override fun warmup(flags: Long) = true
        }
        // Once the interface is attached under DESCRIPTOR, queryLocalInterface returns it, so
        // asInterface needs no proxy.
        local.attachInterface(local, DESCRIPTOR)
        assertSame(local, CustomTabsService.Stub.asInterface(local))
        assertTrue(CustomTabsService.Stub.asInterface(Service()) is CustomTabsService.Stub.Proxy)
    }

    @Test
    fun proxySendsTransactionsAndRethrows() {
        val service = Service()
        val tabs = CustomTabsService.Stub.asInterface(service)
        val callbackBinder = Binder()
        val callback = object : CustomTabsCallback {
            override fun asBinder() = callbackBinder
        }

        assertTrue(tabs.warmup(7))
        service.answer = false
        assertFalse(tabs.newSession(callback))
        assertFalse(tabs.newSession(null))
        assertEquals(listOf(2 to 7L, 3 to callbackBinder, 3 to null), service.calls)

        service.error = IllegalStateException("refused")
        assertThrows(IllegalStateException::class.java) { tabs.warmup(0) }
    }
}
