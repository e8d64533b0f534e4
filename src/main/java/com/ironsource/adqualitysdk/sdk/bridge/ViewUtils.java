/*
 * Searches Android view hierarchies for views of a given class and answers questions about where a
 * view sits. Every collect method ends in collectChildren, a recursive depth-first walk that
 * appends each child passing matches to a list the caller supplies. returnFirst stops the walk at
 * the first hit, and deepCollect decides whether a hit's own children are searched as well.
 * Activity searches can start from a container id and fall back to the topmost ViewGroup above the
 * content view. Other helpers climb from a view to its root or to its Activity, and test whether a
 * view is visible on screen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    /**
     * Shared by every isGloballyVisible call and overwritten each time, so it carries no state
     * from one call to the next.
     */
    private static Rect tempRect = new Rect();

    public static <E extends View> void collectInActivity(Activity activity, Class<E> targetClass, boolean deepCollect, List<Integer> targetIds, List<String> ignoreClasses, List<E> targetList) {
        // A containerId of -1 skips the container step; with a null vendorPackage and returnFirst
        // false, every match from the top of the hierarchy is collected.
        collectFromActivity(activity, targetClass, -1, null, false, deepCollect, targetIds, ignoreClasses, targetList);
    }


    public static <E extends View> void collectFromActivity(Activity activity, Class<E> targetClass, int containerId, String vendorPackage,
                                                            boolean returnFirst, boolean deepCollect, List<Integer> targetIds,
                                                            List<String> ignoreClasses, List<E> targetList ) {
        // -1 means no container. Otherwise a null from findViewById does no harm, since
        // isInstance(null) is false and collectChildren ignores anything that is not a ViewGroup.
        if (containerId != -1) {
            View container = activity.findViewById(containerId);
            // The container itself is tested only by its class, while its descendants are filtered
            // by matches.
            if (targetClass.isInstance(container)) {
                targetList.add((E) container);
                if (returnFirst) {
                    return;
                }
            }
            collectChildren(container, targetClass, vendorPackage, returnFirst, deepCollect, targetIds, ignoreClasses, targetList);
            if (targetList.size() > 0 && returnFirst) {
                return;
            }
        }
        // Reached when there is no container, when returnFirst is false, or when the container
        // gave no hit.
        View topView = activity.findViewById(android.R.id.content);
        if (topView != null) {
            collectFromTopParent(topView, targetClass, vendorPackage, returnFirst, deepCollect, targetIds, ignoreClasses, targetList);
        }
    }

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static <E extends View> E findInActivity(Activity activity, Class<E> targetClass, int containerId, final List<String> ignoreClasses , String vendorPackage) {
        final List<E> list = new ArrayList<>();
        // returnFirst is true, deepCollect is false and there is no id filter, so the list holds
        // at most one view.
        collectFromActivity(activity, targetClass, containerId, vendorPackage, true, false, null, ignoreClasses, list);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    private static <E extends View> void collectFromTopParent(View rootView, Class<E> targetClass, String vendorPackage, boolean returnFirst, boolean deepCollect, List<Integer> targetIds, List<String> ignoreClasses, List<E> targetList) {
        View topParent = rootView;
        // Stops at the first parent that is not a ViewGroup, such as the window's root object, so
        // topParent ends as the highest ViewGroup.
        while (topParent.getParent() != null && topParent.getParent() instanceof ViewGroup) {
            ViewGroup tempParent = (ViewGroup) topParent.getParent();
            topParent = tempParent;
        }
        collectChildren(topParent, targetClass, vendorPackage, returnFirst, deepCollect, targetIds, ignoreClasses, targetList);
    }

    public static View getRootView(View view) {
        View parent = view;
        while (parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return parent;
    }

    public static Activity getActivityFromView(View view) {
        if (view != null) {
            View topView = view;
            // Climbs until it reaches the content view or runs out of View parents.
            while (topView.getId() != android.R.id.content && topView.getParent() instanceof View) {
                topView = (View) topView.getParent();
            }
            Context topContext = topView.getContext();
            // Unwraps ContextWrapper layers until one is an Activity; a context that is not a
            // ContextWrapper ends the loop.
            while (topContext instanceof ContextWrapper) {
                if (topContext instanceof Activity) {
                    return (Activity) topContext;
                } else {
                    topContext = ((ContextWrapper) topContext).getBaseContext();
                }
            }
            if (view != null) {
                // Fallback for views whose context chain holds no Activity: looks for the content
                // view inside this view's own subtree.
                View topContent = view.findViewById(android.R.id.content);
                if (topContent != null && topContent.getContext() instanceof Activity) {
                    return (Activity) topContent.getContext();
                }
            }
        }
        return null;
    }

    private static boolean isExcludedClass(List<String> ignoreClasses, View view) {
        if (ignoreClasses != null && ignoreClasses.contains(view.getClass().getName())) {
            return true;
        }
        return false;
    }

    public static <E extends View> E findFirstInView(View container, Class<E> targetClass, boolean deepCollect) {
        final List<E> list = new ArrayList<>();
        collectFromView(container, targetClass, true, deepCollect, null, null, list);
        if (!list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public static boolean isGloballyVisible(View view) {
        // getHitRect fills tempRect and getGlobalVisibleRect then overwrites it; only the returned
        // flag is used, which is true when any part of the view is visible on screen.
        view.getHitRect(tempRect);
        return view.getGlobalVisibleRect(tempRect);
    }

    public static <E extends View> void collectFromView(View view, Class<E> targetClass, boolean returnFirst, boolean deepCollect, List<Integer> targetIds, List<String> ignoreClasses, List<E> targetList) {
        collectChildren(view, targetClass, null, returnFirst, deepCollect, targetIds, ignoreClasses, targetList);
    }

    public static <E extends View> void collectChildren(View parent, Class<E> targetClass, String vendorPackage, boolean returnFirst, boolean deepCollect, List<Integer> targetIds, List<String> ignoreClasses, List<E> targetList) {
        // The parent itself is never tested, only its descendants; a parent that is null or not a
        // ViewGroup adds nothing.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (matches(child, targetClass, vendorPackage, targetIds, ignoreClasses)) {
                    targetList.add((E) child);
                    // This break ends only the current level; outer levels then stop through the
                    // size check in the non-matching branch.
                    if (returnFirst) {
                        break;
                    }
                    // Example with returnFirst false: for root -> A (match) -> B (match), the
                    // result is [A] without deepCollect and [A, B] with it.
                    if (deepCollect) {
                        collectChildren(child, targetClass, vendorPackage, returnFirst, deepCollect, targetIds, ignoreClasses, targetList);
                    }
                } else {
                    // Children that don't match are always searched, whatever deepCollect says.
                    collectChildren(child, targetClass, vendorPackage, returnFirst, deepCollect, targetIds, ignoreClasses, targetList);
                    if (targetList != null && targetList.size() > 0 && returnFirst) {
                        break;
                    }
                }
            }
        }
    }

    private static boolean isNullOrEmpty(List<Integer> list) {
        return list == null || list.isEmpty();
    }

    public static <E extends View> boolean matches(View view, Class<E> targetClass, final String vendorPackage, List<Integer> targetIds, List<String> ignoreClasses) {
        // All four conditions must hold. A null or empty targetIds accepts any id. vendorPackage
        // is a plain prefix test on the class name, so "a.b" accepts "a.b.C" and also "a.bc.D".
        return targetClass.isInstance(view)
                && (isNullOrEmpty(targetIds) || targetIds.contains(view.getId()))
                && !isExcludedClass(ignoreClasses, view)
                && (vendorPackage == null || view.getClass().getName().startsWith(vendorPackage))
                ;
    }
}
