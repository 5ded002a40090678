package com.oblevio.android.Model;

/** A group's event row: the same record as a planner row. */
public class GroupDetailsEventsData extends PlannerData {
}
