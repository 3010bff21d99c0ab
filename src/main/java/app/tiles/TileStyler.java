/*
 * Styles one home tile from its Tile data: loadTileImage starts a Glide load and then sets or
 * clears the image tint, and applyTileStyle turns the tile's radius and colours into the card's
 * background. Neither method keeps state, and unreadable colours, radii or angles fall back to no
 * tint, radius 0 or left to right instead of throwing.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.helpers.AppHelper;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.Tile;

/**
 * Draws a home tile as the tiles configuration describes it: its image (tinted with its image
 * colour) and its card (background colour or gradient, corner radius in dp). {@code styleKey}
 * names the tile theme of the grid ("t1", "t2"...); the colours come from the tile itself.
 */
public final class TileStyler {

    private TileStyler() {
    }

    public static void loadTileImage(ImageView imageView, Context context, Tile tile, String styleKey) {
        Glide.with(context).load(tile.getImage()).into(imageView);
        Integer tint = parseColor(tile.getImageColor());
        if (tint != null) {
            imageView.setColorFilter(tint);
        } else {
            // Clearing stops a tint set earlier on the same ImageView from staying on a tile that
            // has no colour.
            imageView.clearColorFilter();
        }
    }

    public static void applyTileStyle(CardView cardView, Context context, Tile tile, String styleKey) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: "8" at a density of 2.0 gives 16. Null or non-numeric text throws
        // inside the try and leaves 0, so the corners stay square.
        float radius = 0;
        try {
            radius = Float.parseFloat(tile.getBackgroundRadius()) * density;
        } catch (RuntimeException ignored) {
        }
        Integer start = parseColor(tile.getGradientStartColor());
        Integer end = parseColor(tile.getGradientEndColor());
        // A gradient needs both ends. The drawable carries the corner radius itself because it
        // replaces the card's background.
        if (start != null && end != null) {
            GradientDrawable gradient = new GradientDrawable(orientation(tile.getGradientAngle()), new int[]{start, end});
            gradient.setCornerRadius(radius);
            cardView.setBackground(gradient);
        } else {
            // An absent or invalid colour keeps the card's current colour, and the radius is set
            // either way.
            Integer background = parseColor(tile.getBackgroundColor());
            if (background != null) {
                cardView.setCardBackgroundColor(background);
            }
            cardView.setRadius(radius);
        }
    }

    /**
     * Returns null for null, empty or unparseable text, so callers need only a null check.
     */
    private static Integer parseColor(String color) {
        if (AppHelper.isNullOrEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The gradient direction for an angle in degrees, counter-clockwise from left-to-right. */
    private static GradientDrawable.Orientation orientation(String angle) {
        int degrees = 0;
        try {
            // Normalises negatives too: "-90" gives (-90 % 360 + 360) % 360 = 270. A null angle
            // (trim throws) or a non-number leaves 0.
            degrees = ((Integer.parseInt(angle.trim()) % 360) + 360) % 360;
        } catch (RuntimeException ignored) {
        }
        // Rounds to the nearest multiple of 45. For example, 270 gives 292 / 45 = 6, which is
        // TOP_BOTTOM. Angles 338 to 359 give 8, which % 8 wraps to 0, LEFT_RIGHT.
        switch ((degrees + 22) / 45 % 8) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
