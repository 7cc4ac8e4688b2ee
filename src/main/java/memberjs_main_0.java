/**
 * Fetches the window, walks to document and its example form, and stores the form's output_area in
 * the output variable. It then reads, prints and changes several document and form members, and
 * finally hands the window and form to option_list. Each switch case is one goal, and permanent
 * slots Y0 to Y13 carry values between goals. The numbered calls are memberjs method slots: 1
 * option_list, 3 show, 4 get_window, 5 get_member and 6 set_member.
 */
final class memberjs_main_0 extends Code
{
   public SymbolDescriptor document__0;
   public SymbolDescriptor example__0;
   public SymbolDescriptor output_area__0;
   public SymbolDescriptor lastModified__0;
   public SymbolDescriptor data__1__0;
   public SymbolDescriptor op__dot__2;
   public SymbolDescriptor sl_sr__0;
   public SymbolDescriptor referrer__0;
   public SymbolDescriptor data__2__0;
   public SymbolDescriptor bgColor__0;
   public SymbolDescriptor data__3__0;
   public SymbolDescriptor cyan__0;
   public SymbolDescriptor data__4__0;
   public SymbolDescriptor applets__0;
   public SymbolDescriptor length__0;
   public SymbolDescriptor data__5__0;
   public SymbolDescriptor input_area__0;
   public SymbolDescriptor data__6__0;
   public SymbolDescriptor type__0;
   public SymbolDescriptor data__7__0;
   public SymbolDescriptor value__0;
   public SymbolDescriptor data__8__0;
   public SymbolDescriptor dt_dt_dt_dt_dt_dt__0;
   public SymbolDescriptor data__9__0;

   public boolean exec(DLP ldlp)
   {
      switch (ldlp.PSreg)
      {
      case 0:
         // Reserves fourteen permanent slots, Y0 to Y13; Y13 is the highest one used below.
         ldlp.allocate(14);
         ldlp.end_head();
         break;
      case 1:
         ldlp.put_y_value(1, 1);
         // get_window binds Y1, which is kept until the end and passed to option_list as its first
         // argument.
         ldlp.call(4);
         break;
      case 2:
         ldlp.put_y_value(1, 1);
         ldlp.put_atom(document__0, 2);
         ldlp.put_y_value(8, 3);
         // Y8 holds document and is the base object for lastModified, referrer, bgColor and
         // applets below.
         ldlp.call(5);
         break;
      case 3:
         ldlp.put_y_value(8, 1);
         ldlp.put_atom(example__0, 2);
         ldlp.put_y_value(0, 3);
         // Y0 holds the example form. It is the base for output_area and input_area and is the
         // second argument to option_list.
         ldlp.call(5);
         break;
      case 4:
         ldlp.put_y_value(0, 1);
         ldlp.put_atom(output_area__0, 2);
         ldlp.put_y_value(13, 3);
         ldlp.call(5);
         break;
      case 5:
         ldlp.put_this(1);
         ldlp.put_nreg(2);
         ldlp.put_int(0, 3);
         ldlp.put_y_value(13, 4);
         // This must run before the first show in case 7, because show reads the output variable
         // z0 and writes the appended text back to that field.
         ldlp.call(dlplib.assign_nlv_term_4);
         break;
      case 6:
         ldlp.put_y_value(8, 1);
         ldlp.put_atom(lastModified__0, 2);
         ldlp.put_y_value(12, 3);
         ldlp.call(5);
         break;
      case 7:
         ldlp.put_atom(data__1__0, 1);
         // put_list followed by set_y_value and set_nil builds the one-element list [Y12], which
         // fills the single ~w in the format string.
         ldlp.put_list(2);
         ldlp.set_y_value(12);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 8:
         ldlp.put_y_value(8, 1);
         ldlp.put_atom(referrer__0, 2);
         ldlp.put_y_value(11, 3);
         ldlp.call(5);
         break;
      case 9:
         ldlp.put_atom(data__2__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(11);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 10:
         ldlp.put_y_value(8, 1);
         ldlp.put_atom(bgColor__0, 2);
         ldlp.put_y_value(10, 3);
         ldlp.call(5);
         break;
      case 11:
         ldlp.put_atom(data__3__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(10);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 12:
         ldlp.put_y_value(8, 1);
         ldlp.put_atom(bgColor__0, 2);
         ldlp.put_atom(cyan__0, 3);
         // After set_member writes cyan, the read-back goes into a fresh slot Y9. Reusing the
         // already bound Y10 would turn the read into a test that the colour had not changed.
         ldlp.call(6);
         break;
      case 13:
         ldlp.put_y_value(8, 1);
         ldlp.put_atom(bgColor__0, 2);
         ldlp.put_y_value(9, 3);
         ldlp.call(5);
         break;
      case 14:
         ldlp.put_atom(data__4__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(9);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 15:
         ldlp.put_y_value(8, 1);
         ldlp.put_atom(applets__0, 2);
         ldlp.put_y_value(7, 3);
         ldlp.call(5);
         break;
      case 16:
         ldlp.put_y_value(7, 1);
         ldlp.put_atom(length__0, 2);
         ldlp.put_y_value(6, 3);
         // Two hops: applets is read into Y7, then that collection's length is read into Y6.
         ldlp.call(5);
         break;
      case 17:
         ldlp.put_atom(data__5__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(6);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 18:
         ldlp.put_y_value(0, 1);
         ldlp.put_atom(input_area__0, 2);
         // input_area is looked up on the form Y0, not on document Y8.
         ldlp.put_y_value(3, 3);
         ldlp.call(5);
         break;
      case 19:
         ldlp.put_atom(data__6__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(3);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 20:
         ldlp.put_y_value(3, 1);
         ldlp.put_atom(type__0, 2);
         ldlp.put_y_value(5, 3);
         ldlp.call(5);
         break;
      case 21:
         ldlp.put_atom(data__7__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(5);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 22:
         ldlp.put_y_value(3, 1);
         ldlp.put_atom(value__0, 2);
         ldlp.put_y_value(4, 3);
         ldlp.call(5);
         break;
      case 23:
         ldlp.put_atom(data__8__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(4);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 24:
         ldlp.put_y_value(3, 1);
         ldlp.put_atom(value__0, 2);
         ldlp.put_atom(dt_dt_dt_dt_dt_dt__0, 3);
         // This follows the same write-then-read pattern as bgColor: value is set to the literal
         // "......" and then read back into the unbound slot Y2.
         ldlp.call(6);
         break;
      case 25:
         ldlp.put_y_value(3, 1);
         ldlp.put_atom(value__0, 2);
         ldlp.put_y_value(2, 3);
         ldlp.call(5);
         break;
      case 26:
         ldlp.put_atom(data__9__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(2);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 27:
         ldlp.put_y_value(1, 1);
         ldlp.put_y_value(0, 2);
         // The frame is released only after Y1 (the window) and Y0 (the form) have been copied
         // into argument registers 1 and 2, so option_list runs as a tail call.
         ldlp.deallocate();
         ldlp.exec(1);
         break;
      case 28:
         ldlp.end_rule();
         break;
      }
      return ldlp.success;
   }


   public boolean init(DLP ldlp)
   {
      // Each define_symbol interns one atom. In the format strings, each ~w takes one element of
      // the list passed with it, and ~n is a newline.
      document__0 = ldlp.define_symbol("document".intern(), 0);
      example__0 = ldlp.define_symbol("example".intern(), 0);
      output_area__0 = ldlp.define_symbol("output_area".intern(), 0);
      lastModified__0 = ldlp.define_symbol("lastModified".intern(), 0);
      data__1__0 = ldlp.define_symbol("~npage last modified ~w~n".intern(), 0);
      op__dot__2 = ldlp.define_symbol(".".intern(), 2);
      sl_sr__0 = ldlp.define_symbol("[]".intern(), 0);
      referrer__0 = ldlp.define_symbol("referrer".intern(), 0);
      data__2__0 = ldlp.define_symbol("referrer ~w~n".intern(), 0);
      bgColor__0 = ldlp.define_symbol("bgColor".intern(), 0);
      data__3__0 = ldlp.define_symbol("the document color = ~w~n".intern(), 0);
      cyan__0 = ldlp.define_symbol("cyan".intern(), 0);
      data__4__0 = ldlp.define_symbol("new background color = ~w~n".intern(), 0);
      applets__0 = ldlp.define_symbol("applets".intern(), 0);
      length__0 = ldlp.define_symbol("length".intern(), 0);
      data__5__0 = ldlp.define_symbol("applets length value = ~w~n".intern(), 0);
      input_area__0 = ldlp.define_symbol("input_area".intern(), 0);
      data__6__0 = ldlp.define_symbol("input_area ref = ~w~n".intern(), 0);
      type__0 = ldlp.define_symbol("type".intern(), 0);
      data__7__0 = ldlp.define_symbol("the input type = ~w~n".intern(), 0);
      value__0 = ldlp.define_symbol("value".intern(), 0);
      data__8__0 = ldlp.define_symbol("and the input value = ~w~n".intern(), 0);
      dt_dt_dt_dt_dt_dt__0 = ldlp.define_symbol("......".intern(), 0);
      data__9__0 = ldlp.define_symbol("the new input value = ~w~n".intern(), 0);


      return true;
   }
}
