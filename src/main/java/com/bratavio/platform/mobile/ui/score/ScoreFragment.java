package com.bratavio.platform.mobile.ui.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.ScoreParameterController;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.viewmodel.ScoreViewModel;

import java.util.List;

/**
 * The start page of ScoreActivity (nav_score): the score of the type the activity was opened for,
 * its band, and each parameter that makes it up with its state. "Privacy Score" picks the privacy
 * score, any other type the security score.
 */
public class ScoreFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ScoreViewModel model = new ViewModelProvider(requireActivity()).get(ScoreViewModel.class);
        int type = "Privacy Score".equals(model.getScoreType().getValue()) ? 1 : 0;
        ScoreParameterController controller = new ScoreParameterController();
        int score = type == 0 ? controller.getSecurityScore() : controller.getPrivacyScore();
        ((TextView) view.findViewById(R.id.title)).setText(controller.getTitle(type));
        ((TextView) view.findViewById(R.id.tvSubtitle)).setText(controller.getSubtitle(type));
        ((TextView) view.findViewById(R.id.totalScore)).setText(String.valueOf(score));
        ((TextView) view.findViewById(R.id.scoreStatus)).setText(controller.getLevelLabel(type));
        List<?> parameters = type == 0 ? controller.getSecurityScores() : controller.getPrivacyScores();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new ParameterAdapter(controller, type, parameters == null ? 0 : parameters.size()));
    }

    /** One row a score parameter: its title, its state text, and whether its protection is on. */
    private static final class ParameterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ScoreParameterController controller;
        private final int type;
        private final int count;

        ParameterAdapter(ScoreParameterController controller, int type, int count) {
            this.controller = controller;
            this.type = type;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_task_list_item, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(controller.getDescription(type, position));
            TextView state = holder.itemView.findViewById(R.id.tvDescription);
            state.setText(controller.getLabel(type, position));
            state.setEnabled(controller.isEnabled(type, position));
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
