/*
 * Static entry points that let calls made with positional argument lists reach Android objects:
 * the current time, the two halves of a Pair, video details, and broadcast receiver registration.
 * Each function reads its typed arguments by index through the inherited getArg and forwards them
 * to a helper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class AndroidFunctions extends ArgReader
{
	public static long currentTime()
	{
		return Clock.currentTimeMillis();
	}

	public static Object videoDetails(List<Object> args)
	{
		return VideoUtils.getDetails(getArg(args, 0, VideoView.class));
	}

	public static Object pairSecond(List<Object> args)
	{
		return getArg(args, 0, Pair.class).second;
	}

	public static Object registerReceiver(List<Object> args)
	{
		Context context = getArg(args, 0, Context.class);
		BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
		IntentFilter filter = getArg(args, 2, IntentFilter.class);
		// A new ReceiverHelper is built from the context on each call, so nothing is kept here
		// between register and unregister calls.
		ReceiverHelper.registerReceiver(ReceiverHelper.createReceiverInstance(context), receiver, filter);
		return null;
	}

	public static Object pairFirst(List<Object> args)
	{
		return getArg(args, 0, Pair.class).first;
	}

	public static Object receiverHelper(List<Object> args)
	{
		return ReceiverHelper.createReceiverInstance(getArg(args, 0, Context.class));
	}

	public static Object unregisterReceiver(List<Object> args)
	{
		Context context = getArg(args, 0, Context.class);
		BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
		ReceiverHelper.unregisterReceiver(ReceiverHelper.createReceiverInstance(context), receiver);
		return null;
	}
}
