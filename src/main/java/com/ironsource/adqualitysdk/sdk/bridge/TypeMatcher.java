/*
 * Decides whether a TypedField passes two optional checks: a class test of one of three kinds, and
 * a script function called with the field placed before the caller's arguments. Builder fills a
 * single TypeMatcher in place, and build returns that same instance, so later builder calls still
 * change it. With neither check set, every field matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class TypeMatcher
{
	private ClassMatcher classMatcher;
	private ScriptFunction config;

	public final boolean matches(TypedField field, Scope data, Environment environment, List<Object> args)
	{
		ClassMatcher current = classMatcher;
		// The class check runs first, so the script is invoked only for fields it accepts.
		if (current != null && !current.matches(field))
		{
			return false;
		}
		if (config != null)
		{
			List<Object> all = new ArrayList<>(args);
			all.add(0, field);
			// Copying keeps the caller's list unchanged; the field goes at index 0, ahead of the
			// original arguments.
			return config.invoke(data, environment, all).asBoolean();
		}
		return true;
	}

	abstract static class ClassMatcher
	{
		private Class type;

		ClassMatcher(Class type)
		{
			this.type = type;
		}

		final Class getType()
		{
			return type;
		}

		abstract boolean matches(TypedField field);
	}

	static final class InstanceMatcher extends ClassMatcher
	{
		InstanceMatcher(Class type)
		{
			super(type);
		}

		@Override
		final boolean matches(TypedField field)
		{
			// Tests the field's current value, so a null value never matches; the other two
			// matchers test the declared field type instead.
			return getType().isInstance(field.getValue());
		}
	}

	static final class AssignableMatcher extends ClassMatcher
	{
		AssignableMatcher(Class type)
		{
			super(type);
		}

		@Override
		public final boolean matches(TypedField field)
		{
			return getType().isAssignableFrom(field.getField().getType());
		}
	}

	static final class ExactTypeMatcher extends ClassMatcher
	{
		ExactTypeMatcher(Class type)
		{
			super(type);
		}

		@Override
		public final boolean matches(TypedField field)
		{
			return getType().equals(field.getField().getType());
		}
	}

	public static final class Builder
	{
		private TypeMatcher matcher;

		public Builder()
		{
			matcher = new TypeMatcher();
		}

		public final Builder instanceOf(Class type)
		{
			matcher.classMatcher = new InstanceMatcher(type);
			return this;
		}

		public final Builder assignableTo(Class type)
		{
			matcher.classMatcher = new AssignableMatcher(type);
			return this;
		}

		public final Builder exactType(Class type)
		{
			matcher.classMatcher = new ExactTypeMatcher(type);
			return this;
		}

		public final Builder withConfig(ScriptFunction config)
		{
			matcher.config = config;
			return this;
		}

		public final TypeMatcher build()
		{
			return matcher;
		}
	}
}
