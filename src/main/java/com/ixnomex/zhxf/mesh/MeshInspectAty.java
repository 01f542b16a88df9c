/*
 * Builds a grid home screen on BaseUserMainAty with three tabs: tasks, grid and cooperation
 * statistics. preferHomeTab declares ids 1 to 3, and onCreateHomeView creates HomeMeshTask with 2
 * and HomeMeshGrid with 1.
 */
package com.ixnomex.zhxf.mesh;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.mesh.HomeMeshGrid;
import base.ixnomex.com.business.mesh.HomeMeshStatis;
import base.ixnomex.com.business.mesh.HomeMeshTask;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class MeshInspectAty extends BaseUserMainAty {

    /**
     * Each tab pairs a normal drawable with its _select variant and uses the shared colours. Ids 1
     * to 3 are what onCreateHomeView switches on.
     */
    @Override
    protected List<HomeTab> preferHomeTab() {
        List<HomeTab> tabs = new ArrayList<>();
        int colorSelect = getResources().getColor(R.color.home_tab_select);
        int colorUnselect = getResources().getColor(R.color.home_tab_unselect);
        tabs.add(new HomeTab(1, getString(R.string.mesh_task), R.drawable.home_tab_task, R.drawable.home_tab_task_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(2, getString(R.string.mesh_grid), R.drawable.home_tab_agency, R.drawable.home_tab_agency_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(3, getString(R.string.main_cooperate_stat), R.drawable.home_tab_stat, R.drawable.home_tab_stat_select, colorUnselect, colorSelect));
        return tabs;
    }

    /**
     * Case 3 falls through to default, so any id other than 1 or 2 gets HomeMeshStatis. This
     * method never returns null.
     */
    @Override
    protected HomeElementBase onCreateHomeView(HomeTab homeTab) {
        switch (homeTab.id) {
            case 1:
                return new HomeMeshTask(this, this, 2);
            case 2:
                return new HomeMeshGrid(this, this, 1);
            case 3:
            default:
                return new HomeMeshStatis(this, this);
        }
    }
}
