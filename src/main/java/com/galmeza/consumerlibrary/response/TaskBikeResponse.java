/*
 * Wraps the list of bike tasks that Gson reads from the "tasks" key; if the key is missing, the
 * list stays null.
 */
package com.galmeza.consumerlibrary.response;

import com.galmeza.consumerlibrary.graph.GraphTaskBike;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskBikeResponse {
    @SerializedName("tasks")
    private List<GraphTaskBike> tasks;

    public List<GraphTaskBike> getTasks() {
        return tasks;
    }

    public void setTasks(List<GraphTaskBike> tasks) {
        this.tasks = tasks;
    }
}
