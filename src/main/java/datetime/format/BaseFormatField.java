/*
 * Abstract FieldSpec base whose toString reports the field's name and default value.
 */
package datetime.format;

import kotlinx.datetime.internal.format.FieldSpec;

public abstract class BaseFormatField implements FieldSpec {
    public BaseFormatField() {
    }

    public String toString() {
        return "The field " + this.getName() + " (default value is " + this.getDefaultValue() + ')';
    }
}
