package com.obvivia.videoonstart.ui.dashboard_botton_nav.tes_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvivia.videoonstart.R

/**
 * A simple [Fragment] subclass.
 * Use the [BlankFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BlankFragment : Fragment() {

    private val mRecyclerViewItems: ArrayList<Any> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_blank, container, false)

        // Recycler View
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Item changes do not resize the RecyclerView itself, so it can skip relaying itself out
        // when adapter contents change.
        recyclerView.setHasFixedSize(true)
        // The default LinearLayoutManager orientation is vertical, so rows stack top to bottom.
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment BlankFragment.
         */
        @JvmStatic
        fun newInstance() =
            BlankFragment().apply {
                // The Bundle is empty, but it keeps arguments non-null for every instance made
                // here.
                arguments = Bundle().apply {
                }
            }
    }


}
