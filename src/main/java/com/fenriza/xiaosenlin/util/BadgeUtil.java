/*
 * Attaches a red count badge with rounded corners to the top-right of a given view. Both methods
 * build a new BadgeView on each call and differ only in the badge's top margin: 8 in Badge and 12
 * in noticeBadge.
 */
package com.fenriza.xiaosenlin.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import com.jauker.widget.BadgeView;

public class BadgeUtil {
	public static void Badge(Context content,View view,int value) {
        BadgeView badgeView = new BadgeView(content);
        badgeView.setTargetView(view);

        // Counts above 99 are shown as the text "99+": 150 displays "99+", while 99 displays 99.
        if (value > 99) {
            badgeView.setText("99+");
        }else{
            badgeView.setBadgeCount(value);
        }

        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        // Left, top, right and bottom margins; the small top value keeps the badge near the
        // target's upper edge.
        badgeView.setBadgeMargin(1, 8, 1, 1);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(30);
        gradientDrawable.setColor(Color.parseColor("#FFFF3A3A"));
        badgeView.setBackground(gradientDrawable);
	}

	public static void noticeBadge(Context content,View view,int value) {
        BadgeView badgeView = new BadgeView(content);
        badgeView.setTargetView(view);

        if (value > 99) {
            badgeView.setText("99+");
        }else{
            badgeView.setBadgeCount(value);
        }

        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        // A larger top margin than in Badge; the styling is otherwise identical.
        badgeView.setBadgeMargin(1, 12, 1, 1);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(30);
        gradientDrawable.setColor(Color.parseColor("#FFFF3A3A"));
        badgeView.setBackground(gradientDrawable);
	}
}
