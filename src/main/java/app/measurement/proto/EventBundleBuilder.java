/*
 * Builds an l0_2 message held in the inherited field v, using fluent set, clear, add and remove
 * methods, and offers getters that read it back. Each mutating method first tests the inherited
 * flag w; when it is set, the method calls d() and resets w to false. Most then pass v and their
 * argument to one static l0_2 method and return this, so calls can be chained. Getters skip that
 * check and read v directly. Item and param builders are unwrapped through their b() result before
 * they reach l0_2.
 */
package app.measurement.proto;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.p0_2;

import java.util.Collections;
import java.util.List;

public final class EventBundleBuilder extends d1_2<l0_2,
        EventBundleBuilder>
{
    public EventBundleBuilder()
    {
        // Starts from the l0_2 returned by A1(); the Providers overload at the end does the same.
        super(l0_2.A1());
    }

    public final EventBundleBuilder setNumericValue(final long value)
    {
        // The check must come before the write. Once d() has run and w is false, later calls on
        // this builder skip d() and write to v at once, so d() runs again only if w is set
        // elsewhere.
        if (w)
        {
            d();
            w = false;
        }

        // The long reaches l0_2.P0 unchanged, with no range or sign check here.
        l0_2.P0(v, value);

        return this;
    }

    public final EventBundleBuilder setStringValue(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // The string goes to l0_2.W as given, with no null or empty check in this method.
        l0_2.W(v, value);

        return this;
    }

    public final EventBundleBuilder setBooleanValue(final boolean value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.Q(v, value);

        return this;
    }

    /**
     * The String setters differ only in which static l0_2 method receives v and the value.
     */
    public final EventBundleBuilder setName(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.I0(v, value);

        return this;
    }

    public final EventBundleBuilder clearOrigin()
    {
        if (w)
        {
            d();
            w = false;
        }

        // Calls l0_2.H0, while clearOriginValue uses a different method, l0_2.F.
        l0_2.H0(v);

        return this;
    }

    public final EventBundleBuilder setTimestamp(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.F0(v, value);

        return this;
    }

    public final EventBundleBuilder setCount(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.D0(v, value);

        return this;
    }

    /**
     * Getters do not test w or call d(); they read v as the last write left it.
     */
    public final int getEventCount()
    {
        return v.i1();
    }

    public final EventBundleBuilder clearParams()
    {
        if (w)
        {
            d();
            w = false;
        }

        // Takes no argument, so what is reset on v is decided entirely by l0_2.i0.
        l0_2.i0(v);

        return this;
    }

    public final EventBundleBuilder setOrigin(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.O(v, value);

        return this;
    }

    public final EventBundleBuilder setType(final int value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // Any int, including zero and negatives, is passed on; no allowed range is checked here.
        l0_2.G(v, value);

        return this;
    }

    public final EventBundleBuilder setEnabled(final boolean value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.d0(v, value);

        return this;
    }

    public final EventBundleBuilder setPreviousTimestamp(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // setPreviousTimestamp uses l0_2.B0 and setTimestamp uses l0_2.F0, so each value has to be
        // set by its own call.
        l0_2.B0(v, value);

        return this;
    }

    public final EventBundleBuilder setSequence(final int value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.L0(v, value);

        return this;
    }

    public final EventBundleBuilder setParamAt(final int index, final p0_2 value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // Neither the index nor the p0_2 is checked here; both go straight to l0_2.x0.
        l0_2.x0(v, index, value);

        return this;
    }

    public final EventBundleBuilder setAppId(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.K0(v, value);

        return this;
    }

    public final p0_2 getParamAt(final int index)
    {
        // No bounds check in this method; the index goes directly to v.B1.
        return v.B1(index);
    }

    public final String getLabel()
    {
        return v.D1();
    }

    public final String getOriginValue()
    {
        return v.u();
    }

    public final String getNameValue()
    {
        return v.v();
    }

    public final List<g0_2> getItemsList()
    {
        // Collections.unmodifiableList makes the returned list read-only, so add, set or remove on
        // it throws UnsupportedOperationException. Change items through addItem, setItemAt,
        // removeItem and the related methods instead.
        return Collections.unmodifiableList(((l0_2) v).C());
    }

    public final List<p0_2> getParamsList()
    {
        // The list from D() gets the same read-only wrapping as in getItemsList; use addParam,
        // setParamAt or removeParam to change it.
        return Collections.unmodifiableList(((l0_2) v).D());
    }

    public final int getSize()
    {
        return v.m1();
    }

    public final long getTimestamp()
    {
        return v.r1();
    }

    public final long getTimestampMicros()
    {
        // getTimestamp reads v.r1() and this reads v.v1(); they are two separate reads, and no
        // unit conversion happens here.
        return v.v1();
    }

    public final g0_2 getItemAt(final int index)
    {
        return v.y1(index);
    }

    public final EventBundleBuilder addAllItems(final Iterable<? extends e0_2> values)
    {
        if (w)
        {
            d();
            w = false;
        }

        // An empty Iterable still passes the w check and reaches l0_2.e0; nothing here skips the
        // call.
        l0_2.e0(v, values);

        return this;
    }

    public final EventBundleBuilder addAllParams(final Iterable<? extends g0_2> values)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.u0(v, values);

        return this;
    }

    public final EventBundleBuilder setAppVersion(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.N0(v, value);

        return this;
    }

    public final EventBundleBuilder addAllSequences(final Iterable<? extends Integer> values)
    {
        if (w)
        {
            d();
            w = false;
        }

        // The elements are boxed Integers, so the signature accepts an Iterable that holds null,
        // and it is passed to l0_2.J unchecked.
        l0_2.J(v, values);

        return this;
    }

    public final EventBundleBuilder setDeviceId(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.S(v, value);

        return this;
    }

    public final EventBundleBuilder addItem(final ItemBuilder value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // Hands over value.b(), not the ItemBuilder itself. A null value throws
        // NullPointerException here, after the w check has already run.
        l0_2.K(v,
                value.b());

        return this;
    }

    public final EventBundleBuilder setParam(final ValueBuilder value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // Goes through the same l0_2.y0 as addParam, but with value.b() from the ValueBuilder in
        // place of a ready p0_2.
        l0_2.y0(v,
                value.b());

        return this;
    }

    public final EventBundleBuilder setLocale(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.M0(v, value);

        return this;
    }

    public final EventBundleBuilder setHost(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.O0(v, value);

        return this;
    }

    public final EventBundleBuilder addParam(final p0_2 value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.y0(v, value);

        return this;
    }

    public final EventBundleBuilder setIndex(final int value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.h0(v, value);

        return this;
    }

    public final EventBundleBuilder clearItems()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.T(v);

        return this;
    }

    public final EventBundleBuilder removeItem(final int value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // removeItem passes its int to l0_2.V, while removeItemAt passes it to l0_2.z0.
        l0_2.V(v, value);

        return this;
    }

    public final EventBundleBuilder clearHost()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.f0(v);

        return this;
    }

    public final EventBundleBuilder setEndTime(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // Start and end times are written independently, and this class does not enforce any order
        // between them.
        l0_2.M(v, value);

        return this;
    }

    public final EventBundleBuilder clearOriginValue()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.F(v);

        return this;
    }

    public final EventBundleBuilder setStartTime(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.k0(v, value);

        return this;
    }

    public final EventBundleBuilder clearDeviceId()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.v0(v);

        return this;
    }

    public final EventBundleBuilder setLabelValue(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.t0(v, value);

        return this;
    }

    public final EventBundleBuilder clearTags()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.X(v);

        return this;
    }

    public final EventBundleBuilder setDuration(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.U(v, value);

        return this;
    }

    public final EventBundleBuilder clearLocale()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.R(v);

        return this;
    }

    public final EventBundleBuilder setTag(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.J0(v, value);

        return this;
    }

    public final EventBundleBuilder clearAppId()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.G0(v);

        return this;
    }

    public final EventBundleBuilder clearAll()
    {
        if (w)
        {
            d();
            w = false;
        }

        // Always fails with a NullPointerException
        final l0_2 message = v;
        final int value = l0_2.zza;
        throw null;
    }

    public final EventBundleBuilder clearCount()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.E0(v);

        return this;
    }

    public final EventBundleBuilder setFlags(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // setFlags calls l0_2.L and clearFlags calls l0_2.P; neither reads the current value
        // first.
        l0_2.L(v, value);

        return this;
    }

    public final EventBundleBuilder clearFlags()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.P(v);

        return this;
    }

    public final EventBundleBuilder setUserId(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.C0(v, value);

        return this;
    }

    public final EventBundleBuilder clearSequence()
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.j0(v);

        return this;
    }

    public final EventBundleBuilder setItemAt(final int index, final ItemBuilder value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // The index goes first, then value.b(). A null ItemBuilder throws NullPointerException
        // before l0_2.H is reached.
        l0_2.H(v, index,
                value.b());

        return this;
    }

    public final EventBundleBuilder removeParam(final int value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // Index handling is left to l0_2.w0; this method adds no bounds check.
        l0_2.w0(v, value);

        return this;
    }

    public final EventBundleBuilder setDeviceModel(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.g0(v, value);

        return this;
    }

    public final EventBundleBuilder removeItemAt(final int value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.z0(v, value);

        return this;
    }

    public final EventBundleBuilder setVersion(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.s0(v, value);

        return this;
    }

    public final EventBundleBuilder setSource(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.I(v, value);

        return this;
    }

    public final EventBundleBuilder setCategory(final String value)
    {
        if (w)
        {
            d();
            w = false;
        }

        l0_2.Y(v, value);

        return this;
    }

    public final EventBundleBuilder setBundleTime(final long value)
    {
        if (w)
        {
            d();
            w = false;
        }

        // The long is passed to l0_2.E as is, like every other long setter here.
        l0_2.E(v, value);

        return this;
    }

    public EventBundleBuilder(final Providers unused)
    {
        // The Providers argument is never read; the builder starts from l0_2.A1() exactly as the
        // no-argument constructor does.
        super(l0_2.A1());
    }
}
