/*
 * Maps types to serializer objects: each public static method returns a serializer held in a
 * static field of an E6 class, typed as A6.a_2. Methods that take a parameter act as
 * extension-style accessors, with the parameter's type choosing the overload at compile time. The
 * rest take no argument. No state is kept here, so each call returns whatever the referenced field
 * holds at that moment.
 */
package app.serialization;

import E6.A_2;
import E6.E_2;
import E6.W_2;
import E6.X_2;
import E6.Y_2;
import E6.Z_2;
import E6.a0_2;
import E6.b0_2;
import E6.c0_2;
import E6.d0_2;
import E6.d_2;
import E6.e0_2;
import E6.e_2;
import E6.f0_2;
import E6.f_2;
import E6.g0_2;
import E6.g_2;
import E6.h0_2;
import E6.i0_2;
import E6.i_2;
import E6.j_2;
import E6.l_2;
import E6.m_2;
import E6.n_2;
import E6.t_2;
import E6.x_2;

import P5.B_2;
import P5.u_2;
import P5.w_2;
import P5.y_2;

import e6.J_2;
import e6.K_2;
import e6.c_2;
import e6.k_2;
import e6.r_2;

import p6.b_2;

/**
 * Static accessors returning shared serializer instances.
 */
public abstract class SerializerMappingKt {

    /**
     * The receiver only picks this overload. The body never reads it, so any instance, including
     * null, yields Y_2.a.
     */
    public static final A6.a_2 serializerOfTypeY(K_2 $receiver) {
        return Y_2.a;
    }

    public static final A6.a_2 serializerOfTypeN(o6.a_2.a_3 $receiver) {
        return n_2.a;
    }

    public static final A6.a_2 serializerOfTypeI(b_2.a_2 $receiver) {
        return i0_2.a;
    }

    /**
     * Zero-argument accessors read field c of their class; serializerOfTypeE is the exception and
     * reads E_2.a.
     */
    public static final A6.a_2 serializerOfTypeD() {
        return d_2.c;
    }

    public static final A6.a_2 serializerOfTypeF() {
        return f_2.c;
    }

    public static final A6.a_2 serializerOfTypeI2() {
        return i_2.c;
    }

    public static final A6.a_2 serializerOfTypeL() {
        return l_2.c;
    }

    public static final A6.a_2 serializerOfTypeS() {
        return E6.s_2.c;
    }

    public static final A6.a_2 serializerOfTypeX() {
        return x_2.c;
    }

    public static final A6.a_2 serializerOfTypeA() {
        return A_2.c;
    }

    /**
     * Unlike its zero-argument neighbours, this reads field a rather than c.
     */
    public static final A6.a_2 serializerOfTypeE() {
        return E_2.a;
    }

    public static final A6.a_2 serializerOfTypeW() {
        return W_2.c;
    }

    public static final A6.a_2 serializerOfTypeZ() {
        return Z_2.c;
    }

    public static final A6.a_2 serializerOfTypeB0() {
        return b0_2.c;
    }

    public static final A6.a_2 serializerOfTypeD0() {
        return d0_2.c;
    }

    public static final A6.a_2 serializerOfTypeF0() {
        return f0_2.c;
    }

    public static final A6.a_2 serializerOfTypeA0(u_2.a_2 $receiver) {
        return a0_2.a;
    }

    public static final A6.a_2 serializerOfTypeC0(w_2.a_2 $receiver) {
        return c0_2.a;
    }

    public static final A6.a_2 serializerOfTypeE0(y_2.a_2 $receiver) {
        return e0_2.a;
    }

    public static final A6.a_2 serializerOfTypeG0(B_2.a_2 $receiver) {
        return g0_2.a;
    }

    /**
     * P5.E_2 is qualified because E_2 is imported from E6. This is the only receiver accessor that
     * reads field b instead of a.
     */
    public static final A6.a_2 serializerOfTypeH0(P5.E_2 $receiver) {
        return h0_2.b;
    }

    public static final A6.a_2 serializerOfTypeE2(c_2 $receiver) {
        return e_2.a;
    }

    /**
     * Qualified because d_2 is imported from E6; the same clash applies to e6.f_2 and e6.l_2
     * below.
     */
    public static final A6.a_2 serializerOfTypeG2(e6.d_2 $receiver) {
        return g_2.a;
    }

    public static final A6.a_2 serializerOfTypeJ2(e6.f_2 $receiver) {
        return j_2.a;
    }

    public static final A6.a_2 serializerOfTypeM2(k_2 $receiver) {
        return m_2.a;
    }

    public static final A6.a_2 serializerOfTypeT2(e6.l_2 $receiver) {
        return t_2.a;
    }

    public static final A6.a_2 serializerOfTypeY2(r_2 $receiver) {
        // E6.y_2 is qualified because the simple name y_2 is imported from P5.
        return E6.y_2.a;
    }

    public static final A6.a_2 serializerOfTypeB3(e6.u_2 $receiver) {
        // E6.B_2 is qualified because B_2 is imported from P5, just as u_2 in the parameter type
        // comes from P5 and not e6.
        return E6.B_2.a;
    }

    public static final A6.a_2 serializerOfTypeX2(J_2 $receiver) {
        return X_2.a;
    }

}
