/*
 * Gives index-based access to nine fixed ad-keyword titles and their descriptions. The two arrays
 * are parallel: index i pairs a title with its description. Each getter copies its array into a
 * static list on first use and then reads from that list. An index outside 0 to 8 throws
 * IndexOutOfBoundsException from ArrayList.get.
 */
package com.vellavex.triggergame;

import java.util.ArrayList;
import java.util.Arrays;

public class Content
{
    /**
     * These lists start empty and are filled from the arrays on the first call to the matching
     * getter.
     */
    private static final ArrayList<String> titles = new ArrayList<String>();
    private static final ArrayList<String> descs = new ArrayList<String>();

    private static String[] title = {
            "Insurance",
            "Loans",
            "Mortgage",
            "Attorney",
            "Lawyer",
            "Donate",
            "Conference Call",
            "Degree",
            "Credit"};
    /**
     * The order must match title: index 3 pairs "Attorney" with the attorney text. A reordering in
     * one array silently mismatches the pairs.
     */
    private static String[] description = {
            "Insurance used to protection from financial loss that primarily hedge against the " +
            "risk uncertain loss",
            "Compare low, fixed-rate personal loans through Upgrade, Avant, Prosper and more",
            "Debt instrument, secured by the collateral of specified real estate property, " +
            "that the borrower is obliged to pay back with predetermined set of payments",
            "A lawyer or attorney is a person who practices law, as an advocated, attorney, " +
            "attorney at law, barrister, etc",
            "A professional who qualified to offer advice about the law or represent someone " +
            "in legal matters",
            "Donate to charity, water and join us in our mission to end the water crisis",
            "A telephone call in which someone talks to several people at the same time",
            "An academic degree is a qualification awarded to students upon successful completion of a course of study in higher education, usually at a college or university",
            "Credit is a contractual agreement in which a borrower receives something of value now and agrees to repay the lender at some date in the future, generally with interest"};

    /**
     * For example, getTitle(0) returns "Insurance", and getTitle(9) throws.
     */
    public static String getTitle(int index)
    {
        if(titles.isEmpty())
            titles.addAll(Arrays.asList(title));

        return titles.get(index);
    }

    public static String getDescription(int index)
    {
        // The list is filled only while it is empty, so the array is copied once and later calls
        // reuse the list.
        if(descs.isEmpty())
            descs.addAll(Arrays.asList(description));

        return descs.get(index);
    }
}
