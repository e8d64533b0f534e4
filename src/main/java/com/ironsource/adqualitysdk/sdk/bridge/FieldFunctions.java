/*
 * Exposes reflective field lookup to callers that pass positional argument lists; each function
 * unpacks its arguments and delegates to the FieldFinder taken from the shared ReflectionCache
 * instance. The first argument picks the mode: a Class is searched directly by MemberFilter, name
 * or field type, while any other object is searched through its runtime class. newFilterBuilder
 * hands out the builder that produces the MemberFilter passed back into these lookups.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldFunctions extends ArgReader
{
	public static Field getFirstField(List<Object> args)
	{
		Class<?> target = getArg(args, 0, Class.class);
		MemberFilter filter = getArg(args, 1, MemberFilter.class);
		return ReflectionCache.getInstance().getFieldFinder().findFirstField(target, filter);
	}

	public static List<Field> getAllFields(List<Object> args)
	{
		boolean inherit = false;
		// A Class with no second argument falls through to the empty list, because the filtered
		// lookup needs a filter.
		if (args.get(0) instanceof Class)
		{
			if (args.size() > 1)
			{
				Class<?> target = getArg(args, 0, Class.class);
				MemberFilter filter = getArg(args, 1, MemberFilter.class);
				return ReflectionCache.getInstance().getFieldFinder().findFields(target, filter);
			}
		}
		else
		{
			Object obj = getArg(args, 0, Object.class);
			if (args.size() > 1)
			{
				inherit = getArg(args, 1, Boolean.class);
			}
			ReflectionCache.getInstance().getFieldFinder();
			// Instance mode passes the optional Boolean second argument through as the inherit
			// flag, and a null array becomes an empty list.
			Field[] fields = FieldFinder.getAllFields(obj.getClass(), inherit, -1, null);
			if (fields != null)
			{
				return Arrays.asList(fields);
			}
		}
		return new ArrayList<>();
	}

	public static Field getFieldByName(List<Object> args)
	{
		Class<?> type = getArg(args, 0, Class.class);
		String name = getArg(args, 1, String.class);
		return ReflectionCache.getInstance().getFieldFinder().findFieldByTypePrefix(type, name);
	}

	public static Field getFieldOf(List<Object> args)
	{
		if (args.get(0) instanceof Class)
		{
			Class<?> target = getArg(args, 0, Class.class);
			// The second argument picks the search: a Class means match by field type, and
			// anything else is read as a MemberFilter.
			if (args.get(1) instanceof Class)
			{
				Class<?> type = getArg(args, 1, Class.class);
				return ReflectionCache.getInstance().getFieldFinder().findFieldOfType(target, type);
			}
			MemberFilter filter = getArg(args, 1, MemberFilter.class);
			return ReflectionCache.getInstance().getFieldFinder().findFirstField(target, filter);
		}
		Object obj = getArg(args, 0, Object.class);
		Class<?> type = getArg(args, 1, Class.class);
		return ReflectionCache.getInstance().getFieldFinder().findFieldOfType(obj.getClass(), type);
	}

	public static MemberFilter.MemberFilterBuilder newFilterBuilder()
	{
		ReflectionCache.getInstance().getFieldFinder();
		return FieldFinder.builder();
	}
}
