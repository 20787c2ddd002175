package com.example.shaneawadh.Mugal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shaneawadh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists rulers; tapping one opens MugalSub for that ruler's coins.
 */
public class Mugal extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    List<String> list;
    LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mugal);
        recyclerView=findViewById(R.id.my_recycler_view);
        back=findViewById(R.id.back);
        getSupportActionBar().hide();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back control just closes this screen and returns to whatever started it.
                finish();
            }
        });
        // Order matters: the index of each entry is the position MugalSub maps to a page, so
        // inserting, removing or reordering entries here needs the same change there. Example:
        // index 12, "Akbar II", opens the akbar-ii page.
        list=new ArrayList<>();
        list.add("Babur (1526- 1530 AD)");
        list.add("Humayun (1526- 1556 AD)");
        list.add("Akbar (1556- 1605 AD)");
        list.add("Jahangir(1605-1627 AD)");
        list.add("Shahjahan (1628-1658 AD)");
        list.add("Aurangzeb (1658-1707 AD)");
        list.add("Bahadur Shah I (1707-1712 AD)");
        list.add("Jahandar Shah (1712-1713 AD)");
        list.add("Farrukhsiyar (1713-1719 AD)");
        list.add("Muhammad Shah (1719- 1748 AD)");
        list.add("Ahmed Shah (1748- 1754 AD)");
        list.add("Alamgir (1754- 1759 AD)");
        list.add("Akbar II (1806- 1837 AD)");
        list.add("Shah Alam II (1759- 1806 AD)");
        list.add("Bahadur Shah II (1837- 1857 AD)");
        // Item changes do not resize the RecyclerView itself, so layout can skip re-measuring it.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter(list);
        recyclerView.setAdapter(mAdapter);
    }
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private List<String> mDataset;

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView p_item;
            LinearLayout event_item;

            public MyViewHolder(View v) {
                super(v);
                p_item=v.findViewById(R.id.p_item);
            }




        }

        // Provide a suitable constructor (depends on the kind of dataset)
        public MyAdapter(List<String> myDataset) {
            mDataset = myDataset;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public MyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.product_item, parent, false);

            return new MyViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int i) {
            holder.p_item.setText(mDataset.get(i));

            holder.p_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getApplicationContext(),MugalSub.class);
                   // Passes the list index, not the text, under the key "url"; MugalSub turns that
                   // index into a page.
                   intent.putExtra("url",i);
                   startActivity(intent);
                }
            });

        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return mDataset.size();
        }
    }
}
