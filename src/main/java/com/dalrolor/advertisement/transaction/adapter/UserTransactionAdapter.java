/*
 * Shows a list of transaction records as rows of text. The owner hands in a list through
 * doRefresh, and the adapter keeps that same list and reports its size as the item count. For each
 * visible position it asks the row holder to copy that record's fields into its views and colour
 * the status. Row views are inflated once per holder and bound in the holder's constructor.
 */
package com.dalrolor.advertisement.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.MyTransactionModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class UserTransactionAdapter extends  RecyclerView.Adapter<UserTransactionAdapter.MyViewHolder> {

    ArrayList<MyTransactionModel.Data> transactionList;
    Context context;
    Globals globals;

    public UserTransactionAdapter(Context context){
        this.context = context;
        globals = (Globals)context.getApplicationContext();
    }

    /**
     * The list is stored by reference, not copied, so later changes to it by the caller show up on
     * the next rebind; notifyDataSetChanged redraws every row.
     */
    public void doRefresh(ArrayList<MyTransactionModel.Data> transactionList){
        this.transactionList = transactionList ;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setDatatoView(transactionList,position);

    }

    @Override
    public int getItemCount() {
        // Before the first doRefresh the list is null, so the adapter reports no rows.
        return transactionList != null ? transactionList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_payment_mode)
        AppCompatTextView tv_payment_mode;

        @BindView(R.id.tv_payment_type)
        AppCompatTextView tv_payment_type;

        @BindView(R.id.tv_payment_amount)
        AppCompatTextView tv_payment_amount;

        @BindView(R.id.tv_start_date)
        AppCompatTextView tv_start_date;

        @BindView(R.id.tv_end_date)
        AppCompatTextView tv_end_date;

        @BindView(R.id.tv_payment_status)
        AppCompatTextView tv_payment_status;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setDatatoView(ArrayList<MyTransactionModel.Data> transactionList,int position){
            tv_payment_mode.setText(transactionList.get(position).payment_mode);
            tv_payment_type.setText(transactionList.get(position).payment_type);
            tv_payment_amount.setText(transactionList.get(position).payment_amount);
            tv_start_date.setText(transactionList.get(position).startDate);
            tv_end_date.setText(transactionList.get(position).endDate);
            tv_payment_status.setText(transactionList.get(position).payment_status);

            // Only the exact, case-sensitive status "Completed" turns green, so "completed" or
            // "Pending" gets the accent colour. Both branches set a colour because rows are
            // recycled: without the else, a reused row could keep the green from an earlier
            // record.
            if (transactionList.get(position).payment_status.equals("Completed")){
                tv_payment_status.setTextColor(context.getResources().getColor(R.color.color_light_green));
            }else{
                tv_payment_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        }
    }
}
