/*
 * Builds the form for road and facility pre-declarations (types 1509 and 1510) on top of
 * PreviewAty, by supplying its own list of form rows. It reuses everything else it inherits,
 * including the isAddMode flag that decides whether the review rows appear.
 */
package base.ixnomex.com.business.publication.service;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseEditAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：市政道路预申报
 */
public class Preview2Aty extends PreviewAty {

    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        List<BaseEditAty.ItemConfig> itemConfigs = new ArrayList<>();
        // The type row cannot be edited yet is marked not empty, so its value has to come from
        // something other than typing.
        itemConfigs.add(new BaseEditAty.ItemConfig()
                                            .setItemId(1)
                                            .setTitle(getString(R.string.public_servie_preview_type))
                                            .setEditable(false)
                                            .setNotEmpty(true));
        // Rows 2 to 8 are editable and required: project, builder, project address, contact and
        // property.
        itemConfigs.add(new BaseEditAty.ItemConfig()
                                            .setItemId(2)
                                            .setTitle(getString(R.string.public_servie_enquire_item_project))
                                            .setEditable(true)
                                            .setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig()
                                            .setItemId(3)
                                            .setTitle(getString(R.string.public_servie_enquire_item_builder))
                                            .setEditable(true)
                                            .setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig()
                                            .setItemId(4)
                                            .setTitle(getString(R.string.public_servie_preview_project_address))
                                            .setEditable(true)
                                            .setNotEmpty(true));
        // Only the contact row sets a hint text.
        itemConfigs.add(new BaseEditAty.ItemConfig()
                                            .setItemId(7)
                                            .setTitle(getString(R.string.public_servie_preview_contact))
                                            .setHint(getString(R.string.detail_agency_contact_hint))
                                            .setEditable(true)
                                            .setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig()
                                            .setItemId(8)
                                            .setTitle(getString(R.string.public_servie_preview_property))
                                            .setEditable(true)
                                            .setNotEmpty(true));
        // isAddMode is inherited. When it is false, two read-only, optional rows (9 and 10) are
        // appended after the required ones, so viewing an existing record shows eight rows against
        // six when adding.
        if (!isAddMode) {
            itemConfigs.add(new BaseEditAty.ItemConfig()
                                                .setItemId(9)
                                                .setTitle(getString(R.string.public_servie_preview_item_verify))
                                                .setEditable(false)
                                                .setNotEmpty(false));
            itemConfigs.add(new BaseEditAty.ItemConfig()
                                                .setItemId(10)
                                                .setTitle(getString(R.string.public_servie_preview_item_desc))
                                                .setEditable(false)
                                                .setNotEmpty(false));
        }
        return itemConfigs;
    }
}
