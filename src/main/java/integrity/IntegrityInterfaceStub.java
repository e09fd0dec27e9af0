/*
 * Abstract stub that implements r_2 and passes null to the base constructor.
 */
package integrity;

public abstract class IntegrityInterfaceStub extends BinderStubBase implements com.google.android.play.integrity.internal.r_2 {
    protected IntegrityInterfaceStub() {
        super(null);
    }
}
