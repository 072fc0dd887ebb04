/*
 * Serves exhibitor data built in memory, with no network access. The list methods return new lists
 * of identical preview exhibitors, and a single business category is offered. The page, filter and
 * id arguments have no effect on any result.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.repositories.resources.ExhibitorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

public class FixedExhibitorRepository implements ExhibitorRepository {

    /**
     * Every page yields the same twenty entries, so there is no page that comes back empty.
     */
    @Override
    public List<Exhibitor> fetchAll(int page) {

        List<Exhibitor> exhibitors = new ArrayList<>();

        for(int index = 0 ; index < 20 ; index++)
            exhibitors.add(createExhibitor());

        return exhibitors;
    }

    /**
     * The filter is not applied; four entries are returned whatever its value.
     */
    @Override
    public List<Exhibitor> fetchFiltered(String filter, int page) {

        List<Exhibitor> exhibitors = new ArrayList<>();

        for(int index = 0 ; index < 4 ; index++)
            exhibitors.add(createExhibitor());

        return exhibitors;
    }

    @Override
    public List<BussinessCategoryPayload> fetchBussinessCategories() {

        BussinessCategoryPayload bussinessPayload = new BussinessCategoryPayload();
        bussinessPayload.setCategoryId("02");
        bussinessPayload.setName("Bussiness CAtegory 01");

        List<BussinessCategoryPayload> bussinessCategoryPayloads = new ArrayList<>();
        bussinessCategoryPayloads.add(bussinessPayload);

        return bussinessCategoryPayloads;
    }

    /**
     * Returns the same preview data as the list entries, with id 1 whatever id is requested.
     */
    @Override
    public Exhibitor fetchDetails(long id) {
        return Exhibitor.createPreview(1L,"GitHub",
                "android.resource://com.obmebex.app.futurecom2018/2130837666", "", "", "");
    }

    private Exhibitor createExhibitor() {
        return Exhibitor.createPreview(1L,"Github",
                "android.resource://com.obmebex.app.futurecom2018/2130837666", "", "", "");
    }
}
