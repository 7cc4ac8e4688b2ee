/**
 * Base of every compiled class: init defines its symbols or its object, exec runs step PSreg.
 */
abstract class Code
{
   public boolean init(DLP ldlp)
   {
      return true;
   }

   public boolean exec(DLP ldlp)
   {
      return false;
   }
}
