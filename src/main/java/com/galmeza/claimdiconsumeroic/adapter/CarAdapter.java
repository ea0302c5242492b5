/*
 * Feeds a RecyclerView from a list it shares with its caller. Each bind reads the GraphCar at that
 * position and fills the row's text and images, falling back to empty text and the placeholder
 * drawable wherever a province, policy, insurer or brand is null. Each view holder attaches its
 * two click handlers once, when it is created. The handlers read the listener fields and the
 * adapter position only at tap time, so listeners added after the list is shown still receive
 * taps.
 */
package com.galmeza.claimdiconsumeroic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.databinding.ItemCarBinding;
import com.galmeza.claimdiconsumeroic.interfaces.ICustomItemClickedListener;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphPolicy;

import java.util.List;

/**
 * The user's cars, one item_car row each: plate, province, insurer and brand. A tap on the row goes
 * to the item listener, a tap on the row's report button (bt_lert_car) to the car-broke listener.
 */
public class CarAdapter extends RecyclerView.Adapter<CarAdapter.CarViewHolder> {
    /**
     * Used to inflate rows and to load logos through ImageUtils.
     */
    private Context context;
    /**
     * The caller's own list, so its clear and addAll show after notifyDataSetChanged.
     */
    private List<GraphCar> cars;
    private ICustomItemClickedListener itemClickedListener;
    private ICustomItemClickedListener itemClickedCarBrokeListener;

    /**
     * The list is kept, not copied, and getItemCount calls size on it, so it must not be null.
     */
    public CarAdapter(Context context, List<GraphCar> cars) {
        this.context = context;
        this.cars = cars;
    }

    /**
     * Replaces any earlier listener; a null one makes row taps do nothing.
     */
    public void addItemClickedListener(ICustomItemClickedListener listener) {
        this.itemClickedListener = listener;
    }

    public void addItemClickedCarBrokeListener(ICustomItemClickedListener listener) {
        this.itemClickedCarBrokeListener = listener;
    }

    @NonNull
    @Override
    public CarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        ItemCarBinding binding = ItemCarBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CarViewHolder holder, int position) {
        GraphCar car = cars.get(position);
        ItemCarBinding binding = holder.binding;
        binding.tvCarLicend.setText(CheckEmpty.stringNotNull(car.getRegisFront()) + " " + CheckEmpty.stringNotNull(car.getRegisBack()));
        binding.tvCarProvince.setText(car.getProvince() != null ? CheckEmpty.stringNotNull(car.getProvince().getName()) : "");
        // Insurer on the right, as on the car detail; the placeholder brand image without one.
        GraphPolicy policy = car.getPolicy();
        if (policy != null && policy.getInsurer() != null) {
            binding.tvRight.setText(CheckEmpty.stringNotNull(policy.getInsurer().getName()));
            ImageUtils.displayImage(context, binding.ivRight, policy.getInsurer().getLogo(), R.drawable.ic_thum_brand_car);
        } else {
            // Both branches set text and image because holders are reused: a row that last showed
            // an insured car would otherwise keep that insurer.
            binding.tvRight.setText("");
            binding.ivRight.setImageResource(R.drawable.ic_thum_brand_car);
        }
        // Brand and model below, shown as "brand/model".
        if (car.getBrand() != null) {
            // A null model drops the slash as well, so only the brand name shows, with no trailing
            // "/".
            String model = car.getModel() != null ? "/" + CheckEmpty.stringNotNull(car.getModel().getName()) : "";
            binding.tvBot.setText(CheckEmpty.stringNotNull(car.getBrand().getName()) + model);
            ImageUtils.displayImage(context, binding.ivBot, car.getBrand().getLogo(), R.drawable.ic_thum_brand_car);
        } else {
            binding.tvBot.setText("");
            binding.ivBot.setImageResource(R.drawable.ic_thum_brand_car);
        }
        // Applies the new values at once instead of on the next frame, so the row is measured with
        // this car's content rather than the previous one's.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * An inner class, so its click handlers read the adapter's current listener fields.
     */
    class CarViewHolder extends RecyclerView.ViewHolder {
        final ItemCarBinding binding;

        CarViewHolder(ItemCarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION while the item is being removed or a data
                    // change is not yet laid out, and such a tap is dropped.
                    if (itemClickedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickedListener.onItemClicked(view, getAdapterPosition());
                    }
                }
            });
            // The button takes its own taps, so a tap on it reaches only the car-broke listener,
            // not the row's.
            binding.btLertCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickedCarBrokeListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickedCarBrokeListener.onItemClicked(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
