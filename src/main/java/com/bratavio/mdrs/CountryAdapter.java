package com.bratavio.mdrs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the country picker: a country's name and dialing code; a tap hands the country to the
 * listener.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Row> {
    private final Function1<Object, Unit> onCountryClick;
    private List countries = new ArrayList();

    public CountryAdapter(Function1<Object, Unit> onCountryClick) {
        this.onCountryClick = onCountryClick;
    }

    public void setCountries(List countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final Country country = (Country) countries.get(position);
        row.name.setText(country.getCountryName() + " (+" + country.getCountryCode() + ")");
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCountryClick.invoke(country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView name;

        Row(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
