/*
 * Sample wizard with three steps in fixed order; finishing only logs the collected data, and
 * Finish is enabled only on Step3.
 */
package jaltatia.wizard;

import jaltatia.javalog.LogManager;

/**
 * A sample wizard. 
 */

class TestWizard extends Wizard {

		public WizardStep[] createAllSteps() {

			return new WizardStep[] { new Step1(), new Step2(), new Step3()};
		}

  public void finish() {

		if (LogManager.getDefaultLog().isDebugEnabled()) {

			LogManager.getDefaultLog().debug(""+"FINISHED!!!!! "+getData());
		}
    }

    public boolean canFinish() {

      return getCurrentStep() instanceof Step3;
    }
  }
