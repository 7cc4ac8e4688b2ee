/**
 * Registers the memberjs object with the DLP runtime. Four methods are defined here, with their
 * bodies in the companion Code classes. Four extern methods (get_window, get_member, set_member
 * and call) are used by the rules to get a root value and to read, write and invoke its members.
 * One non-logical variable, output, is also registered. The slot numbers given here are the ones
 * the other classes pass to ldlp.call and ldlp.exec, so renumbering a method breaks those calls.
 */
class memberjs extends Code
{
   public static ObjectDescriptor object;
   public static ObjectDescriptor _jsilib;
   public static MethodDescriptor main_0;
   public static MethodDescriptor option_list_2;
   public static MethodDescriptor option_eval_3;
   public static MethodDescriptor show_2;
   public static MethodDescriptor get_window_1;
   public static MethodDescriptor get_member_3;
   public static MethodDescriptor set_member_3;
   public static MethodDescriptor call_4;

   public boolean init(DLP ldlp)
   {
      object = ldlp.define_object("memberjs".intern(), 1, 8, 1);
      _jsilib = ldlp.header_object(object, "jsilib".intern(), 0);
      main_0 = ldlp.define_method(object, 0, "main".intern(), 0);
      option_list_2 = ldlp.define_method(object, 1, "option_list".intern(), 2);
      option_eval_3 = ldlp.define_method(object, 2, "option_eval".intern(), 3);
      show_2 = ldlp.define_method(object, 3, "show".intern(), 2);
      get_window_1 = ldlp.extern_method(object, 4, "get_window".intern(), 1);
      get_member_3 = ldlp.extern_method(object, 5, "get_member".intern(), 3);
      set_member_3 = ldlp.extern_method(object, 6, "set_member".intern(), 3);
      call_4 = ldlp.extern_method(object, 7, "call".intern(), 4);

      // This is non-logical variable index 0. init_vars and main write it through
      // assign_nlv_term_4 with index 0, and show reads it back as z0.
      ldlp.define_nonlog(object, "output".intern(), 0);

      return true;
   }
}
