/**
 * A method: its name and arity and the code that runs it, a compiled method body or a builtin.
 */
final class MethodDescriptor
{
   final String name;
   final int arity;
   final Code code;

   MethodDescriptor(String name, int arity, Code code)
   {
      this.name = name;
      this.arity = arity;
      this.code = code;
   }
}
