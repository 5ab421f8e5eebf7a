/*
 * Builds category lists from a fixed private table of ten string pairs, which only
 * getDefaultCategories reads.
 */
package app.util;

import com.bridatia.video.wallpapers.data.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories built into the app, shown when the category request fails or returns none.
 */
public final class FallbackData {
    /**
     * Each row's two strings go to the CategoryModel constructor in order, so every row needs at
     * least two entries.
     */
    private static final String[][] CATEGORIES = {
            {"nature", "Nature"},
            {"animals", "Animals"},
            {"abstract", "Abstract"},
            {"cars", "Cars"},
            {"love", "Love"},
            {"anime", "Anime"},
            {"space", "Space"},
            {"sports", "Sports"},
            {"city", "City"},
            {"flowers", "Flowers"},
    };

    private FallbackData() {
    }

    /** A new list of new category objects on each call, so callers may fill and change them. */
    public static List<CategoryModel> getDefaultCategories() {
        // Sized to the table, so the list does not grow while it is filled.
        List<CategoryModel> list = new ArrayList<>(CATEGORIES.length);
        for (String[] category : CATEGORIES) {
            list.add(new CategoryModel(category[0], category[1]));
        }
        return list;
    }
}
