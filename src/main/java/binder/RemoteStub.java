/*
 * Abstract Binder base for the same remote interface, with transaction code 0 as DEFAULT_CODE.
 */
package binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {

    public static final int DEFAULT_CODE = 0;
}
