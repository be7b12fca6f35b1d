/*
 * Pins static content: nine topics whose titles and descriptions pair by index, lookups outside
 * indexes 0 to 8 throwing, and three Physics gravity values. Runs as plain JUnit, without
 * Robolectric.
 */
package com.vellavex.triggergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.vellavex.triggergame.values.Physics;

import org.junit.Test;

public class ContentTest {
    @Test
    public void titlesAndDescriptionsPairByIndex() {
        String[] titles = {"Insurance", "Loans", "Mortgage", "Attorney", "Lawyer", "Donate", "Conference Call",
                           "Degree", "Credit"};
        // Only each description's opening words are compared, so the rest of its text may change
        // freely.
        String[] descriptionStarts = {"Insurance used", "Compare low", "Debt instrument", "A lawyer or attorney",
                                      "A professional", "Donate to", "A telephone call", "An academic degree",
                                      "Credit is"};
        for(int i = 0; i < 9; i++) {
            assertEquals(titles[i], Content.getTitle(i));
            assertTrue(Content.getDescription(i).startsWith(descriptionStarts[i]));
        }
    }

    @Test
    public void indexesOutsideTheNineTopicsThrow() {
        // 9 is one past the last topic and -1 one before the first; subclasses of the exception
        // also satisfy assertThrows.
        assertThrows(IndexOutOfBoundsException.class, () -> Content.getTitle(9));
        assertThrows(IndexOutOfBoundsException.class, () -> Content.getDescription(-1));
    }

    @Test
    public void physicsConstantsStayAsGiven() {
        // A delta of 0 demands the exact float.
        assertEquals(25.0f, Physics.PLAYER_GRAVITY, 0f);
        assertEquals(15.0f, Physics.OBJ_GRAVITY, 0f);
        assertEquals(30.0f, Physics.HIGH_VERT_GRAV, 0f);
    }
}
