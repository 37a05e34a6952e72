package com.obvevia.premarket.ui.markets.indices;

import P5.c_2;

import d6.l_2;

import e6.m_2;
import e6.s_2;

import h0.u_2;

/** Observer that forwards every value to the wrapped function. */
final class FunctionObserver implements u_2, m_2 {
	private final l_2 function;

	FunctionObserver(l_2 function) {
		s_2.h(function, "function");
		this.function = function;
	}

	@Override
	public final c_2 a() {
		return this.function;
	}

	@Override
	public final void b(Object value) {
		this.function.k(value);
	}

	@Override
	public final boolean equals(Object other) {
		// Equal to any m_2 observer wrapping an equal function, matching hashCode, which uses the
		// same function.
		if (other instanceof u_2 && other instanceof m_2) {
			return s_2.c(this.a(), ((m_2) other).a());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.a().hashCode();
	}
}
