/*
 * The two counts have no setters; they are filled from the pageInfo JSON, and a missing key leaves
 * its count at zero.
 */
package com.tornevo.core.model;

/**
 * The pageInfo object of a channel video search page (YouTube Data API): how many results the
 * search has in all and how many one page holds. Bound by field name.
 */
public class YoutubeChannelVideoPageInfoModel {
    private int totalResults;
    private int resultsPerPage;

    public int getTotalResults() {
        return totalResults;
    }

    public int getResultsPerPage() {
        return resultsPerPage;
    }

    /**
     * toString prints both counts on one line.
     */
    @Override
    public String toString() {
        return "YoutubeChannelVideoPageInfoModel{totalResults=" + totalResults + ", resultsPerPage=" + resultsPerPage + "}";
    }
}
