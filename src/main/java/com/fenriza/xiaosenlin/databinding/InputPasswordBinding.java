/*
 * Binds the input_password layout: inflate builds the view tree from the resource and bind
 * collects six EditText fields and two TextView fields under a ConstraintLayout root. Both inflate
 * overloads end in bind, and the private constructor runs only after every lookup succeeds, so no
 * field of a returned binding is null. A missing id yields a NullPointerException that names it.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class InputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six EditText fields are declared in alphabetical order of their names (five, four, one,
   * six, three, two), not numeric order, and the constructor and bind follow that same order.
   */
  @NonNull
  public final EditText mainFive;

  @NonNull
  public final EditText mainFour;

  @NonNull
  public final EditText mainOne;

  @NonNull
  public final EditText mainSix;

  @NonNull
  public final EditText mainThree;

  @NonNull
  public final EditText mainTwo;

  @NonNull
  public final TextView passwordTishi;

  @NonNull
  public final TextView passwordTitle;

  /**
   * Parameters two to seven are all EditText, so a swapped pair in the call from bind would
   * compile yet attach mainOne or another field to the wrong view.
   */
  private InputPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText mainFive,
      @NonNull EditText mainFour, @NonNull EditText mainOne, @NonNull EditText mainSix,
      @NonNull EditText mainThree, @NonNull EditText mainTwo, @NonNull TextView passwordTishi,
      @NonNull TextView passwordTitle) {
    this.rootView = rootView;
    this.mainFive = mainFive;
    this.mainFour = mainFour;
    this.mainOne = mainOne;
    this.mainSix = mainSix;
    this.mainThree = mainThree;
    this.mainTwo = mainTwo;
    this.passwordTishi = passwordTishi;
    this.passwordTitle = passwordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_password, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the fields, so if both main_one and main_five are
      // missing the error names main_five, the first one checked.
      id = R.id.main_five;
      EditText mainFive = ViewBindings.findChildViewById(rootView, id);
      if (mainFive == null) {
        break missingId;
      }

      id = R.id.main_four;
      EditText mainFour = ViewBindings.findChildViewById(rootView, id);
      if (mainFour == null) {
        break missingId;
      }

      id = R.id.main_one;
      EditText mainOne = ViewBindings.findChildViewById(rootView, id);
      if (mainOne == null) {
        break missingId;
      }

      id = R.id.main_six;
      EditText mainSix = ViewBindings.findChildViewById(rootView, id);
      if (mainSix == null) {
        break missingId;
      }

      id = R.id.main_three;
      EditText mainThree = ViewBindings.findChildViewById(rootView, id);
      if (mainThree == null) {
        break missingId;
      }

      id = R.id.main_two;
      EditText mainTwo = ViewBindings.findChildViewById(rootView, id);
      if (mainTwo == null) {
        break missingId;
      }

      id = R.id.password_tishi;
      TextView passwordTishi = ViewBindings.findChildViewById(rootView, id);
      if (passwordTishi == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout fails here with
      // ClassCastException only once all eight ids were found.
      return new InputPasswordBinding((ConstraintLayout) rootView, mainFive, mainFour, mainOne,
          mainSix, mainThree, mainTwo, passwordTishi, passwordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
