package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parental control's app categories: the Play Store category of an app lands on one the blocked-categories page offers. */
@RunWith(RobolectricTestRunner.class)
public class AppCategoriesTest {
    @Test
    public void playStoreCategoriesResolveToOfferedCategories() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> offered = new ArrayList<>();
        for (AppCategory category : WebSecurityConfig.getAppCategories()) {
            offered.add(category.getCategoryName());
        }
        AppCategoryController controller = AppCategoryController.INSTANCE;
        // As the Play Store page gives it: quoted, and GAME_ plus the genre for a game.
        assertEquals("Game", controller.resolveCategoryName(app, "\"GAME_PUZZLE\"", "org.example.puzzle"));
        assertEquals("Communication", controller.resolveCategoryName(app, "\"COMMUNICATION\"", "org.example.chat"));
        assertEquals("Video", controller.resolveCategoryName(app, "\"VIDEO_PLAYERS\"", "org.example.player"));
        assertTrue(offered.containsAll(java.util.Arrays.asList("Game", "Communication", "Video")));
    }
}
