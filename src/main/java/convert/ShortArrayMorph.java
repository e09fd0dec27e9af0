package convert;

import app.builder.EqualsBuilder;
import app.builder.HashCodeBuilder;
import morph.MorphException;
import primitive.ShortConverter;

import java.lang.reflect.Array;

/**
 * morph object into short[].
 */
public final class ShortArrayMorph
    extends MorphBase
{
    /**
     * Holds the short[] class, resolved once by the static block below and then copied into the
     * final constant.
     */
    static Class shortArrayClassCache;
    private static final Class SHORT_ARRAY_CLASS;
    private short value;
    

    static
    {
        if (shortArrayClassCache == null)
        {
            try
            {
                // "[S" is the JVM binary name of short[]; failing to load it is rethrown as an
                // Error, so class initialization fails.
                shortArrayClassCache = Class.forName("[S");
            }
            catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        SHORT_ARRAY_CLASS = shortArrayClassCache;
    }

    /**
     * @param defaultValue is a value which will be used when morphed value
     * is null or invalid
     */
    public ShortArrayMorph(short defaultValue) 
    {
        super(true);
        this.value = defaultValue;
    }

    
    public short getValue()
    {
        return value;
    }
    
    /**
     * Two instances are equal if both use a default value and the default
     * values are equal, or if neither uses a default value.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true; /* because it is same java object */
        }

        if (object == null)
        {
            return false;
        }
        
        if (!(object instanceof ShortArrayMorph))
        {
            return false;
        }

        ShortArrayMorph other = (ShortArrayMorph) object;
        EqualsBuilder builder = new EqualsBuilder();
        // Default values are compared only when both sides use one.
        if (isUseDefault() && other.isUseDefault())
        {
            builder.appendShort(getValue(), other.getValue());
            return builder.isEquals();
        }
        // One side using a default and the other not is never equal.
        if (isUseDefault() || other.isUseDefault())
        {
            return false;
        }
        
        // Nothing has been appended here, so equality rests on the builder's empty state.
        return builder.isEquals();
    }

    /**
     * Return hashcode suitable for use with hashtables etc.  The default
     * value is only included when it is used.
     */
    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        // The default is hashed only when it is used, matching equals, so equal instances hash
        // alike.
        if (isUseDefault())
        {
            builder.appendShort(getValue());
        }
        return builder.toHashCode();
    }
    
    /**
     * Morphs given object to short[] type
     * <br>
     * if argument is an array then every element
     * in the array is morphed using default value 
     * of this short morph instance.
     */
    @Override
    public Object morph(Object object)
    {
        if (object == null)
        {
            // Null input yields null, not an empty array.
            return null;
        }
        if (SHORT_ARRAY_CLASS.isAssignableFrom(object.getClass()))
        {
            // An existing short[] is returned as the same instance, so caller and result share
            // storage.
            return (short[]) object;
        }
        else if (object.getClass().isArray())
        {
            int len = Array.getLength(object);
            int dim = getDimensions(object.getClass());
            int[] dims = createDimensions(dim, len);
            // The result array has as many dimensions as the input and the input's outer length.
            Object result = Array.newInstance(short.class, dims);
           
            ShortConverter converter = null;
            // With a default set, the converter falls back to it for elements it cannot convert.
            if (isUseDefault())
            {
                converter = new ShortConverter(value);
            }
            else
            {
                converter = new ShortConverter();
            }
            
            if (dim == 1)
            {
                for(int i = 0 ; i < len ; i++)
                {
                    // Array.set takes an Object, so the short is boxed here and unboxed into the
                    // short[] slot.
                    Array.set(result, i, 
                        new Short(converter.convert(Array.get(object, i))));
                }
            }
            else
            {
                for(int i = 0 ; i < len ; i++)
                {
                    // For nested arrays each element is morphed recursively; a non-null element
                    // that is not an array throws MorphException.
                    Array.set(result, i, morph(Array.get(object, i)));
                }
            }
            return result;
        }
        else
        {
            throw new MorphException("argument is not an array: "+object.getClass());

        }
    }

    @Override
    public Class morphsTo()
    {
        return SHORT_ARRAY_CLASS;
    }

    

}
