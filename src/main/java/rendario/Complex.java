package rendario;

import java.io.Serializable;
import java.text.NumberFormat;

/**
 * Only atanh changes fields, and only those of a new result from divide, so no method alters this
 * object.
 */
public class Complex implements Serializable
{
	private static final long serialVersionUID = 300L;
	private double real;
	private double imaginary;

	/** Construct a new Complex from a double
	 * @param re
	 */
	public Complex(double re)
	{
		real=re; imaginary=0;
	}
	
	/** Construct a new Complex from a Number 
	 * @param num
	 */
	public Complex(Number num){
		real=num.doubleValue();
		imaginary=0;
	}

	/** Construct a new Complex from two numbers 
	 * @param re
	 * @param im
	 */
	public Complex(double re,double im)
	{
		real=re;
		imaginary=im;
	}
	
	/**
	 * Construct a complex number from polar coordinates.
	 * @param r the modulus
	 * @param theta the argument
	 * @return r*(cos(theta)+i*sin(theta))
	 */
	public static Complex fromPolar(Number r, Number theta){
		double rd=r.doubleValue();
		double td=theta.doubleValue();
		// The result is not exact on an axis: cos(pi/2) is about 6.1e-17, so r = 2 gives a real
		// part near 1.2e-16.
		return new Complex(rd*Math.cos(td),rd*Math.sin(td));
	}
	 
	/**  Get the absolute value of this Complex.
	 * @return the absolute value.
	 */
	public double abs()
	{
		// hypot forms no overflowing squares: (1e200, 1e200) gives about 1.41e200, not Infinity.
		return Math.hypot(real, imaginary);
	}

	/** Get the argument of this Complex.
	 * @return the argument.
	 */
	public double arg()
	{
		// The result lies in (-pi, pi]. atan2 takes the imaginary part first.
		return Math.atan2(imaginary, real);
	}

	/** Computes -i/2 log((i-z)/(i+z)) for this complex number z.
	 * @return the result
	 */
	public Complex atanh() { 
		Complex a=new Complex(real,1.0+imaginary);
		Complex b=new Complex(-real,1.0-imaginary);
		// c = (i - z)/(i + z). At z = -i the divisor is zero and the result is not finite.
		Complex c=b.divide(a);
		// The modulus is read before c.real is overwritten, since abs uses both parts.
		double log=Math.log(c.abs());
		// c.arg() is evaluated before the assignment, so it still sees the quotient.
		c.real=c.arg()*0.5;
		c.imaginary=log*-0.5;
		return c;
	}
	
	/** The conjugate of this complex number {\it (a+bi)^*=(a-bi)}
	 * @return The conjugate
	 */
	public Complex conjugate()
	{
		return new Complex(real,-imaginary);
	}
	
	/** Divide this Complex by another.
	 * @param c the Complex to divide by
	 * @return the result
	 */
	public Complex divide( Complex c)
	{
		double re,im;

		// Dividing through by the larger part keeps |r| <= 1, so the squared modulus is never
		// formed. For (1e200, 1e200), r = 1 and den = 2e200, not an overflowing 2e400. A zero
		// divisor gives r = 0/0, so the result is NaN.
		if (Math.abs(c.real)>=Math.abs(c.imaginary))
		{
			double r = c.imaginary/c.real;
			double den = c.real+r*c.imaginary;
			re = (real+r*imaginary)/den;
			im = (imaginary-r*real)/den;
		} else {
			double r = c.real/c.imaginary;
			double den = c.imaginary+r*c.real;
			re = (real*r+imaginary)/den;
			im = (imaginary*r-real)/den;
		}
		return new Complex(re,im);
	}

	/** Returns true if another object is equal to this Complex.
	 * @param obj the object to test for equality.
	 * @return true if obj is an equal Complex.
	 */
	public boolean equals(final Object obj)
	{
		if (!(obj instanceof Complex)) return false;
		final Complex c=(Complex)obj;
		// Comparing bit patterns makes NaN equal NaN and 0.0 unequal to -0.0, matching hashCode.
		return ((Double.doubleToLongBits(this.real)==
			Double.doubleToLongBits(c.real))&&(Double.doubleToLongBits(this.imaginary)
			==Double.doubleToLongBits(c.imaginary)));  
	}

	/** Returns true if another Complex is within the radius d of this Complex
	 * @param c The complex to test the proximity of
	 * @param d the radius that the given Complex must be contained within
	 * @return true if c is in the radius d.
	 */
	public boolean withinDistance(Complex c, double d)
	{
		double r1 = real-c.real;
		double r2 = imaginary-c.imaginary;

		// Squared distances avoid a square root. The boundary counts as within, and a negative d
		// acts as its magnitude.
		return (r1 * r1 + r2 * r2) <= d * d;
	}

	/** Get the imaginary part of the Complex.
	 * @return the imaginary part.
	 */
	public double getImaginary()
	{
		return imaginary;
	}
	
	/** hashcode for this object
	 * @return the hash code for this object.
	 */
	public int hashCode()
	{
		final long n1=Double.doubleToLongBits(real);	
		final long n2=Double.doubleToLongBits(imaginary);
		return 37*(629 + (int)(n1^(n1>>32))) + (int)(n2^(n2>>32));    
	}

	/**  Get the logarithm of this Complex.
	 * @return the natural logarithm of this Complex.
	 */
	public Complex log()
	{
		// This is the principal branch, so the imaginary part is in (-pi, pi]. Zero gives a real
		// part of -Infinity.
		return new Complex(Math.log(abs()),arg());
	}

	/**  Multiply this Complex by a double.
	 * @param d the double to multiply this Complex.
	 * @return the result of the multiplication.
	 */
	public Complex scale(double d)
	{
		return new Complex( real*d, imaginary*d );
	}
	
	/**  Multiply this Complex by another.
	 * @param c the Complex to multiply this Complex by. 
	 * @return the result of the multiplication.
	 */
	public Complex multiply(Complex c)
	{
		return new Complex(real*c.real-imaginary*c.imaginary,
		imaginary*c.real+real*c.imaginary);
	}
	
	/** The additive inverse of a Complex
	 * @return The negation of this Complex. 
	 */
	public Complex negate()
	{
		return new Complex(-real,-imaginary);
	}
	
	/**Exponentiate the Complex
	 * @param n the power to raise the Complex to 
	 * @return the result
	 */
	public Complex pow(double n) { 

		double mag=Math.pow(abs(),n);

		// i counts quarter turns from the positive real axis: 2 for the negative real axis, 1 and
		// -1 for the imaginary axes.
		int f=0,i=0;//If f is not 0 then exactish logic
		//Determine near axial
		if(imaginary==0&&real<0){
			i=2;f=1;
		}
		if(real==0&&imaginary>0){
			i=1;f=1;
		}
		if(real==0&&imaginary<0){
			i=-1;f=1;
		}
		if(f!=0){
			// When the turn count times n is whole, the result lies on an axis and comes from the
			// tables, not cos/sin. For (-4)^0.5, a = 1, giving (0, 2).
			final double a=i*n;
			i=(int)a;//as a2i
			if(a==i){
				final short[] yc={0,1,0,-1};
				final short[] xc={1,0,-1,0};
				i%=4;
				// Java's % keeps the dividend's sign. For (0,-1)^3, a = -3 and -3 % 4 = -3, which
				// is shifted to 1, giving (0, 1).
				if(i<0)i+=4;
				return new Complex(xc[i]*mag,yc[i]*mag);
			}
		}

		//General logic
		final double arg=n*arg();
		return new Complex(mag*Math.cos(arg),mag*Math.sin(arg));
	}
	
	/**Exponentiate one Complex by another.
	 * a^b=exp(b log(a))
	 * @param c
	 * @return the result
	 */
	public Complex powComplex(Complex c)
	{
		// A real exponent goes through pow so its exact axis handling applies.
		if (c.imaginary==0) return this.pow(c.real);
		final double lnr=Math.log(abs());
		final double theta=arg();
		// These are the imaginary and real parts of c*log(this), where log(this) = lnr + i*theta.
		final double x=lnr*c.imaginary+theta*c.real;
		final double y=lnr*c.real-theta*c.imaginary;
		// exp(y+ix)
		final double r=Math.exp(y);
		return new Complex(r*Math.cos(x),r*Math.sin(x));
	}

	
	/**Get the real part of a Complex number.
	 * @return the real part.
	 */
	public double getReal()
	{
		return real;
	}
	 
	/**Get a String representation of a Complex number.
	 * @return the string representation of the Complex.
	 */
	public String toString()
	{
		return real+" + "+imaginary+"i";
	}
	
	/** Get the square root of this {@link Complex}.
	 * @return The square root.
	 */
	public Complex sqrt()
	{

		final double d;
		double re,im;

		// Zero returns early because both branches below divide by a part and by d.
		if (real==0&&imaginary==0)
		{
			return new Complex(0,0);
		} 
		else if (Math.abs(real)>=Math.abs(imaginary))
		{
			// Dividing by the larger part keeps |r| <= 1, so 1 + r*r cannot overflow.
			final double r;
			r=imaginary/real;
			d = Math.sqrt(Math.abs(real))*Math.sqrt(0.5*(1+Math.sqrt(1+r*r)));
		} else {
			final double r=real/imaginary;
			// For 3+4i: r = 0.75 and d = 2*sqrt(0.5*(0.75+1.25)) = 2, giving 2 + i.
			d = Math.sqrt(Math.abs(imaginary))*Math.sqrt(0.5*
				(Math.abs(r)+Math.sqrt(1+r*r)));
		}
		// The real part is never negative. For a negative real part, im takes the input's
		// imaginary sign. sqrt(-4): r = 0, d = 2, giving 2i.
		if (real>=0)
		{
			re=d;
			im=(imaginary/(2*d));
		} else {
			im = (imaginary<0?-d:d);
			re=(imaginary/(2*im));
		}
		return new Complex(re,im);
	}
	
	/** Format a complex number using number format provided
	 * @param nf
	 * @return string representation "(a, b)"
	 */
	public String toPairString(NumberFormat nf) {
		return "("+nf.format(real)+", "+nf.format(imaginary)+")";
	}
		
	/** Format a complex number using number format provided
	 * @param nf
	 * @return string representation "a+bi"
	 */
	public String formatComplex(NumberFormat nf,boolean mult) {
		if (imaginary==0) {
			return nf.format(real);
		} else if (real==0) {
			if (imaginary==1) 
				return "i";
			else if (imaginary==-1) 
				return "-i";
			return nf.format(imaginary)+"i";
		}
		// Only the two-part form is wrapped in parentheses when mult is set.
		if (mult) {
			return "("+nf.format(real)+"+"+
				(imaginary==1?"i":(imaginary==-1?"-i":nf.format(imaginary)+"i"))+")";
		}
		return nf.format(real)+"+"+
					(imaginary==1?"i":(imaginary==-1?"-i":nf.format(imaginary)+"i"));

	}
	

}
