/**
 * An object: its name, its header objects, its method slots and the names of its nonlogical
 * variables.
 */
final class ObjectDescriptor
{
   final String name;
   final ObjectDescriptor[] headers;
   final MethodDescriptor[] methods;
   final String[] nonlogs;

   ObjectDescriptor(String name, int headers, int methods, int nonlogs)
   {
      this.name = name;
      this.headers = new ObjectDescriptor[headers];
      this.methods = new MethodDescriptor[methods];
      this.nonlogs = new String[nonlogs];
   }
}
