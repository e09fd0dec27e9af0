/*
 * Shows two choosable options, collaboration group and department, and reports which one the user
 * picks. The type comes from the "type" argument (-1 when there are no arguments) and is drawn by
 * setType once onViewCreated binds the views. Each click sets it to 0 or 1, redraws, and notifies
 * the host through AddGroupTypeFragmentListener. The host context must implement that interface,
 * because onAttach casts it.
 */
package com.zoho.zohoone.addgroup

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.zohoone.R

class AddGroupTypeFragment : Fragment()
{

  private lateinit var listener: AddGroupTypeFragmentListener
  // 0 = collaboration group, 1 = department, -1 = none chosen
  private var type: Int = -1
  private var instance: AddGroupTypeFragment? = null

  private lateinit var rb_collabration_group: ImageView
  private lateinit var rb_department: ImageView
  private lateinit var collabrationGroupLayout: RelativeLayout
  private lateinit var departmentLayout: RelativeLayout
  private var typeContainer: LinearLayout? = null

  override fun onAttach(context: Context)
  {
    super.onAttach(context)
    // The cast throws ClassCastException if the host does not implement the interface; the
    // listener is set here, before any click can reach setGroupType.
    listener = context as AddGroupTypeFragmentListener
  }

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    arguments?.let()
    {
      // getInt returns 0 when the bundle lacks the key, so a bundle without "type" preselects
      // collaboration group; only null arguments keep -1.
      type = it.getInt("type")
    }

  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View?
  {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_add_group_type, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)

    rb_collabration_group = view.findViewById(R.id.rb_collaborative_group)
    rb_department = view.findViewById(R.id.rb_department)
    collabrationGroupLayout = view.findViewById(R.id.collaboration_group_layout)
    departmentLayout = view.findViewById(R.id.department_layout)
    setType()
    setOnClickListener()
  }

  /**
   * Only 0 or 1 lead to a redraw and a notification; any other value does nothing. Picking an
   * option that is already chosen still notifies the listener again.
   */
  fun setGroupType()
  {
    if (type == 0
        || type == 1)
    {
      setType()
      listener.onGroupTypeSelected(type)
    }
  }

  /**
   * The radio image and its whole row set the same type, so either area selects the option.
   */
  fun setOnClickListener()
  {
    rb_collabration_group.setOnClickListener {
      type = 0
      setGroupType()
    }

    rb_department.setOnClickListener {
      type = 1
      setGroupType()
    }

    collabrationGroupLayout.setOnClickListener {
      type = 0
      setGroupType()
    }

    departmentLayout.setOnClickListener {
      type = 1
      setGroupType()
    }
  }

  /**
   * Redraws both radios from type: the chosen one gets an accent-tinted background and a tick, and
   * the other gets no image. With -1 neither branch runs, and the views keep their layout
   * defaults. It needs an attached fragment, since context!! throws otherwise, and views already
   * bound by onViewCreated.
   */
  fun setType()
  {
    // Two drawables are fetched, one per radio, and each branch tints only the one set on the
    // chosen radio.
    val radioDrable = ContextCompat.getDrawable(context!!, R.drawable.add_group_type_chooser_bg)
    val selectedRadioDrable = ContextCompat.getDrawable(context!!, R.drawable.add_group_type_chooser_bg)

    // mutate() keeps the tint applied to the tick from reaching other users of the same drawable
    // resource.
    val tickDrable = ContextCompat.getDrawable(context!!, R.drawable.tick)?.mutate()

    tickDrable?.setColorFilter(
        ContextCompat.getColor(context!!, R.color.background),
        PorterDuff.Mode.SRC_IN
    )


    // For example, type 1 puts the tick and the tinted selectedRadioDrable on rb_department, while
    // rb_collabration_group gets the untinted radioDrable.
    if (type == 0)
    {
      radioDrable!!.setColorFilter(context!!.resources.getColor(R.color.colorAccent),
          PorterDuff.Mode.SRC_IN)

      rb_collabration_group.setImageDrawable(tickDrable)
      rb_collabration_group.setBackground(radioDrable)
      rb_department.setImageDrawable(null)
      rb_department.setBackground(selectedRadioDrable)

    }
    else if (type == 1)
    {
      rb_collabration_group.setImageDrawable(null)
      rb_collabration_group.setBackground(radioDrable)
      selectedRadioDrable!!.setColorFilter(context!!.resources.getColor(R.color.colorAccent),
          PorterDuff.Mode.SRC_IN)

      rb_department.setImageDrawable(tickDrable)
      rb_department.setBackground(selectedRadioDrable)

    }
  }


}
