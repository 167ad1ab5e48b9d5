package customtabs.aidl;

import android.os.IInterface;

/**
 * Binder interface of the callback that a Custom Tabs session reports to; newSession sends its
 * binder to the service.
 */
public interface CustomTabsCallback extends IInterface {
}
