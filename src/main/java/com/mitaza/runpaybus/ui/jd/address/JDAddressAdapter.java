/*
 * Adapter for JDAddress rows built from the item_jd_address layout: each bound row is handed the
 * item's name and a lambda that passes that same item to listener.onAddressClick. The list given
 * to the constructor is the one kept in addresses and passed to the superclass.
 */
package com.mitaza.runpaybus.ui.jd.address;

import android.content.Context;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.JDAddress;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class JDAddressAdapter extends a_2<JDAddress> {

    List<JDAddress> addresses;
    AddressClickListener listener;

    public JDAddressAdapter(Context context, List<JDAddress> addresses, AddressClickListener listener) {
        super(context, R.layout.item_jd_address, addresses);
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    protected void b(c_2 viewHolder, JDAddress item, int position) {
        viewHolder.f(R.id.jd_address_tv,item.getName());

        viewHolder.e(R.id.jd_address_layout, v->{
            // The listener must be non-null by the time any row is tapped, because it is called
            // without a check.
            listener.onAddressClick(item);
        });
    }

    public void addAddresses(List<JDAddress> addressesMore){
        // Appends to the caller's list object itself, so the list passed to the constructor grows
        // too.
        addresses.addAll(addressesMore);
        notifyDataSetChanged();
    }

    public interface AddressClickListener {
        void onAddressClick(JDAddress address);
    }
}
