/*
 * Binds entrust service rows. Each row shows only the service name of its item in tv_service_name.
 * This adapter has no null check, no listener and no click handling, so taps are left to whatever
 * the base adapter or the host provides.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.LawyerServicesListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class EntrustServiceListAdapter extends GoAdapter<LawyerServicesListResult.ServiceListDTO> {
    public EntrustServiceListAdapter(Context context, List<LawyerServicesListResult.ServiceListDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, LawyerServicesListResult.ServiceListDTO result, int position) {
        viewHolder.setText(R.id.tv_service_name, result.getServiceName());
    }
}
