/*
 * Receives one page of tasks through Gson: the rows plus the paging counters, all exposed only
 * through getters.
 */
package com.galmeza.consumerlibrary.response;

import com.galmeza.consumerlibrary.graph.GraphTaskList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of taskinfo/tasks: one page of tasks.
 */
public class TaskResponse {
    /**
     * Stays null when the reply has no tasks key, so callers must check for null before iterating.
     */
    @SerializedName("tasks")
    private List<GraphTaskList> tasks;
    /**
     * These counters are primitive ints, so a key missing from the reply reads as 0, and a caller
     * can't tell that from a real 0.
     */
    @SerializedName("this_page")
    private int thisPage;
    @SerializedName("next_page")
    private int nextPage;
    @SerializedName("previous_page")
    private int previousPage;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("total_record")
    private int totalRecord;

    public List<GraphTaskList> getTasks() {
        return tasks;
    }

    public int getThisPage() {
        return thisPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
