package zallato.`fun`.myroute.view.fragment.spot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contents.viewmodel.ContentsViewModel
import app.fragment2.EnqueteDialogArgs
import app.fragment2.EnqueteDialogCallback
import app.fragment2.EnqueteDialogClickListener
import app.fragment2.EnqueteDialogLifecycleJob
import app.fragment2.HiltFragment
import app.select.ContentsDetail
import databinding.DialogEnqueteBinding
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList

/**
 * The questionnaire dialog (destination enqueteDialog; its arguments are app.fragment2.EnqueteDialogArgs, which its view
 * model reads): the question and the answers its view model doesn't exclude. A single-choice question sends the tapped
 * answer at once; a multiple-choice one sends the checked answers with its button, enabled once one is checked. Sent,
 * the dialog closes with the answers under ENQUETE_RESULT; closed unanswered, an enquete is passed over for the next.
 */
class EnqueteDialog : HiltFragment() {
    val viewModel by viewModels<ContentsViewModel>()

    /** The dialog's arguments, read when first asked for. */
    val viewModelProvider: Lazy<EnqueteDialogArgs> = lazy { EnqueteDialogArgs.fromBundle(requireArguments()) }

    private var viewBinding: DialogEnqueteBinding? = null

    /** The dialog's views, between onCreateView and onDestroyView. */
    val binding: DialogEnqueteBinding get() = viewBinding!!

    private val checkedAnswers = AnswerAdapter(EnqueteDialogCallback(this, 0))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEnqueteBinding.inflate(inflater, container, false)
        viewBinding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = checkedAnswers
        binding.button.setOnClickListener { EnqueteDialogClickListener(this, 0)(it) }
        binding.close.setOnClickListener { EnqueteDialogClickListener(this, 1)(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The answers chosen (0), the question with its answers (1) and whether several may be chosen (2).
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { EnqueteDialogLifecycleJob(this@EnqueteDialog, Lifecycle.State.STARTED, this@EnqueteDialog, kind)() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Sends the chosen answers; the server's answer closes the dialog (EnqueteDialogCallback's kind 2). */
    fun requestData() = viewModel.submit(EnqueteDialogCallback(this, 2))

    /** Shows [contents]' question and its answers, both as single choices and as check boxes. */
    fun showAnswers(contents: ContentsList) {
        binding.question.text = contents.contentsName
        val answers = contents.contentsDetail.filter { it.code !in viewModel.excludedCodes }
        checkedAnswers.submit(answers)
        binding.choices.removeAllViews()
        answers.forEachIndexed { index, answer ->
            binding.choices.addView(TextView(requireContext()).apply {
                text = answer.name
                textSize = 16f
                setPadding(0, 24, 0, 24)
                setOnClickListener { EnqueteDialogCallback(this@EnqueteDialog, 1)(answer, index) }
            })
        }
    }

    /** The multiple-choice answers, a check box each; a change hands the answer as checked and its position on. */
    private class AnswerAdapter(private val onChange: (Any?, Any?) -> Unit) : RecyclerView.Adapter<AnswerAdapter.Row>() {
        private var answers: List<ContentsDetail> = emptyList()

        class Row(val box: CheckBox) : RecyclerView.ViewHolder(box)

        fun submit(list: List<ContentsDetail>) {
            answers = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = answers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val answer = answers[position]
            holder.box.setOnCheckedChangeListener(null)
            holder.box.text = answer.name
            holder.box.isChecked = answer.selectedFlg
            holder.box.setOnCheckedChangeListener { _, checked -> onChange(answer.copy(selectedFlg = checked), position) }
        }
    }

    companion object {
        /** The questionnaire's languages: those the app resolves its content to (app.core2.resolveLanguage). */
        val supportedLanguages: Set<String> = setOf("ja", "en", "ko", "zh")
    }
}
